/*
 * Lists the row kinds that Row's "type" key decodes into; Moshi's built-in enum handling matches
 * each @Json name, which equals the constant's slug.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class RowType(public val slug: String) {
  @Json(name = "simple")
  SIMPLE("simple"),

  @Json(name = "networks")
  NETWORKS("networks"),

  @Json(name = "events")
  EVENTS("events"),

  @Json(name = "fetch")
  FETCH("fetch"),

  @Json(name = "billboard")
  BILLBOARD("billboard"),

  @Json(name = "cta")
  CTA("cta"),

  @Json(name = "banner")
  BANNER("banner");
}
