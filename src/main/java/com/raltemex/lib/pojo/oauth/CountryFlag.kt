/*
 * Enumerates country capability flags. Moshi's reflective enum adapter maps each snake_case string
 * to its constant, and @Keep stops shrinking from renaming them.
 */
package com.raltemex.lib.pojo.oauth

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = false)
enum class CountryFlag {

  @Json(name = "freemium_allowed")
  FREEMIUM_ALLOWED,

  @Json(name = "eu_content_portability")
  EU_CONTENT_PORTABILITY,

  @Json(name = "showmax_available")
  SHOWMAX_AVAILABLE,

  @Json(name = "plus_available")
  PLUS_AVAILABLE,

  @Json(name = "sports_available")
  SPORTS_AVAILABLE

}
