/*
 * The four watch-next kinds, each named in JSON exactly as in Kotlin.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WatchNextType {
  @Json(name = "WATCH_NEXT_TYPE_CONTINUE")
  WATCH_NEXT_TYPE_CONTINUE,
  @Json(name = "WATCH_NEXT_TYPE_NEXT")
  WATCH_NEXT_TYPE_NEXT,
  @Json(name = "WATCH_NEXT_TYPE_NEW")
  WATCH_NEXT_TYPE_NEW,
  @Json(name = "WATCH_NEXT_TYPE_WATCHLIST")
  WATCH_NEXT_TYPE_WATCHLIST;
}
