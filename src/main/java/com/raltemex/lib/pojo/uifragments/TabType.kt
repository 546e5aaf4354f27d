/*
 * Names the tab kinds, and each slug equals its JSON name, so both give the same string.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TabType(val slug: String) {
  @Json(name = "home")
  HOME("home"),

  @Json(name = "grid")
  GRID("grid"),

  @Json(name = "sports")
  SPORTS("sports");
}
