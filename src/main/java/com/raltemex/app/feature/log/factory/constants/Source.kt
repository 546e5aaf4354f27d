/*
 * Source values that Moshi maps by each Json name; slug exposes that same string.
 */
package com.raltemex.app.feature.log.factory.constants

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class Source(val slug: String) {
    @Json(name = "tab") TAB("tab"),
    @Json(name = "see_all") SEE_ALL("see_all")
}
