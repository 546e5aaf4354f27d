/*
 * Lists two subtitle kinds, mapped to the JSON strings subtitles and forced.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SubtitlesType(private val slug: String) {
    @Json(name = "subtitles") SUBTITLES("subtitles"),
    @Json(name = "forced") FORCED("forced")
}
