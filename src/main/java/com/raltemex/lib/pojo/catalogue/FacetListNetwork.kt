/*
 * Groups the filter facets read from JSON: subtitle languages, audio languages, categories,
 * sections and types. Each is a nullable list that stays null when its key is absent.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacetListNetwork(
    @Json(name = "subtitles_languages") val subtitlesLanguages: List<LanguageNetwork>? = null,

    @Json(name = "audio_languages") val audioLanguages: List<LanguageNetwork>? = null,

    @Json(name = "categories") val categories: List<CategoryNetwork>? = null,

    @Json(name = "sections") val sections: List<SectionNetwork>? = null,

    @Json(name = "types") val types: List<TypeNetwork>? = null
)
