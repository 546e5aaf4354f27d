/*
 * Holds the fields of a request object. Only timestamp is a non-null Long with no default, so the
 * adapter rejects JSON that lacks it; every other field, including the drm list, may be null.
 */
package com.raltemex.lib.pojo.preflight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Request(
  @Json(name = "timestamp")
  val timestamp: Long,
  @Json(name = "version")
  val version: String?,
  @Json(name = "content_country")
  val contentCountry: String?,
  @Json(name = "verified_country")
  val verifiedCountry: String?,
  @Json(name = "lang")
  val lang: String?,
  @Json(name = "store")
  val store: String?,
  @Json(name = "device_code")
  val deviceCode: String?,
  @Json(name = "os")
  val os: String?,
  @Json(name = "drm")
  val drm: List<String>?
)
