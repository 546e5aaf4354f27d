/*
 * A poll question and its list of answer strings, both required, mapped from JSON by Moshi.
 */
package com.raltemex.lib.pojo.apprating

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PollData(
    @Json(name = "answers")
    val answers: List<String>,
    @Json(name = "question")
    val question: String
)
