/*
 * Holds a section's name, slug and id as read from JSON by a generated Moshi adapter, and all
 * three may be null.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionNetwork(
    @Json(name = "name")
    val name: String?,
    @Json(name = "slug")
    val slug: String? = null,
    @Json(name = "id")
    val id: String?
)
