/*
 * Data class for four optional lists of FilterOption, keyed time_frames, categories, competitions
 * and switcher.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facets(
    @Json(name = "time_frames")

    val timeFrames: List<FilterOption>?,
    @Json(name = "categories")

    val categories: List<FilterOption>?,
    @Json(name = "competitions")

    val competitions: List<FilterOption>?,
    @Json(name = "switcher")

    val switcher: List<FilterOption>?
)
