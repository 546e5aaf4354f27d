/*
 * Lists the five ad insertion points, which Moshi serializes under the short codes given in their
 * @Json annotations, such as "p" or "pa".
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * InsertionPointFilter
 */
@JsonClass(generateAdapter = false)
public enum class InsertionPointFilter {
  @Json(name = "p")
  PRE_ROLL,

  @Json(name = "m")
  MID_ROLL,

  @Json(name = "po")
  POST_ROLL,

  @Json(name = "o")
  OVERLAY,

  @Json(name = "pa")
  PAUSE
}
