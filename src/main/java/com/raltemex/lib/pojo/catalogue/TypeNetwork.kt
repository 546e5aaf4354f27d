package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An asset type offered as a catalogue facet; the API gives its id only.
 */
@JsonClass(generateAdapter = true)
data class TypeNetwork(
    @Json(name = "id")
    val id: String
)
