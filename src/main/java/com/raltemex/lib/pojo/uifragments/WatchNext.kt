/*
 * One watch-next entry, in which asset_id and watch_next_type are required, while position and
 * last_engagement_time may be null or absent.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchNext(
  @Json(name = "asset_id")
  val assetId: String,
  @Json(name = "watch_next_type")
  val type: WatchNextType,
  @Json(name = "position")
  val position: Int?,
  @Json(name = "last_engagement_time")
  val lastEngagementTime: Long?
)
