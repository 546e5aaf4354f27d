/*
 * Lists the four seek modes, which are read and written under the snake-case names in their @Json
 * annotations.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Seek Mode
 */
@JsonClass(generateAdapter = false)
public enum class SeekMode {
  @Json(name = "ignore")
  IGNORE,

  @Json(name = "play_first_ad")
  PLAY_FIRST_AD,

  @Json(name = "play_last_ad")
  PLAY_LAST_AD,

  @Json(name = "play_all_ads")
  PLAY_ALL_ADS
}
