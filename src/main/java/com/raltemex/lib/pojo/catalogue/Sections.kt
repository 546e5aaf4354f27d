/*
 * Holds one page of sections: a count, a remaining number and the SectionNetwork items, all
 * required in JSON.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sections(
    @Json(name = "count")
    val count: Int,

    @Json(name = "remaining")
    val remaining: Int,

    @Json(name = "items")
    val items: List<SectionNetwork>
)
