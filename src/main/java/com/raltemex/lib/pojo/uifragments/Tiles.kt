/*
 * Groups tabs under a required integer position; the tab list itself may be absent or null.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tiles(
    @Json(name = "position") val position: Int,
    @Json(name = "tabs") val tabs: List<Tab>?
)
