/*
 * Data class for a titled time span, with start and end read as Dates from "start_datetime" and
 * "end_datetime".
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Anchor(
    @Json(name = "title")

    val title: String,
    @Json(name = "start_datetime")

    val start: Date,
    @Json(name = "end_datetime")

    val end: Date
)
