/*
 * Holds the action object nested in Response; all five string fields are nullable, so an absent or
 * null key leaves that field null.
 */
package com.raltemex.lib.pojo.preflight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
        @Json(name = "name") val name: String?,
        @Json(name = "message") val message: String?,
        @Json(name = "button_text") val buttonText: String?,
        @Json(name = "button_link") val buttonLink: String?,
        @Json(name = "link") val link: String?
)
