/*
 * Holds one category facet read from JSON: a required id, count and title, none of them null.
 */
package com.raltemex.lib.pojo.catalogue.facets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryFacet(
    @Json(name = "id") val id: String,
    @Json(name = "count") val count: Int,
    @Json(name = "title") val title: String
)
