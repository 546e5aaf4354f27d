/*
 * Bundles the section, category and type facet lists into one JSON object, and all three lists are
 * required.
 */
package com.raltemex.lib.pojo.catalogue.facets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facets(
    @Json(name = "sections") val sections: List<SectionFacet>,
    @Json(name = "categories") val categories: List<CategoryFacet>,
    @Json(name = "types") val types: List<TypeFacet>
)
