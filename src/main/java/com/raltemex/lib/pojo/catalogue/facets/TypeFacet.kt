/*
 * Holds one type facet read from JSON: a required id and count.
 */
package com.raltemex.lib.pojo.catalogue.facets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeFacet(
    @Json(name = "id") val id: String,
    @Json(name = "count") val count: Int
)
