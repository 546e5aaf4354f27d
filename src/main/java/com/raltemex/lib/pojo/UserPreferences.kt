/*
 * User preferences holding an optional set of content strings, null by default.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPreferences(
    @Json(name = "content")
    val content: Set<String>? = null
)
