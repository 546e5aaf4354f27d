package com.raltemex.lib.pojo.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pojo class for upgrade feature.
 */
@JsonClass(generateAdapter = true)
data class UpgradeFeature(
  @Json(name = "description") val description: String,
  @Json(name = "title") val title: String
)
