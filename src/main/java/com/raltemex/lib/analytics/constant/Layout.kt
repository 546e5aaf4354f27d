/*
 * Lists two layout orientations, and each slug equals the name Moshi uses for it in JSON.
 */
package com.raltemex.lib.analytics.constant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Layout(val slug: String) {
    @Json(name = "horizontal")
    HORIZONTAL("horizontal"),

    @Json(name = "vertical")
    VERTICAL("vertical");
}
