package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property total total number of assets for given request
 * @property count count of assets visible on the response
 * @property remaining number of assets not received in response
 * @property items list of received assets
 * @property facetList list of facets that can be used in get asset request
 */
@JsonClass(generateAdapter = true)
data class AssetListNetwork (
  @Json(name = "total") val total: Int = 0,
  @Json(name = "count") val count: Int = 0,
  @Json(name = "remaining") val remaining: Int = 0,
  @Json(name = "items") val items: List<AssetNetwork>? = null,
  @Json(name = "facets") val facetList: FacetListNetwork? = null
)
