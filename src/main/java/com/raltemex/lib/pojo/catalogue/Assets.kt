/*
 * Holds a JSON result of assets: total, count and remaining counters, the asset list and its
 * facets. Every field is required.
 */
package com.raltemex.lib.pojo.catalogue

import com.raltemex.lib.pojo.catalogue.facets.Facets
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Assets(
  @Json(name = "total") val total: Int,
  @Json(name = "count") val count: Int,
  @Json(name = "remaining") val remaining: Int,
  @Json(name = "items") val items: List<AssetNetwork>,
  @Json(name = "facets") val facets: Facets
)
