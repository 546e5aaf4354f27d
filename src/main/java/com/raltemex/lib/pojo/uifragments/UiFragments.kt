/*
 * Wraps the optional tab list read from the "tabs" key.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UiFragments(
  @Json(name = "tabs")
  val tabs: List<Tab>?
)
