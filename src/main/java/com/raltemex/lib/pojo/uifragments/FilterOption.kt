/*
 * Holds one filter entry read from JSON: title, url, optional ids and icons, and isSelected, which
 * defaults to false when absent.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterOption(
        @Json(name = "title") val title: String,
        @Json(name = "id") val id: String?,
        @Json(name = "genre") val genre: String?,
        @Json(name = "slug") val slug: String?,
        @Json(name = "url") val url: String,
        @Json(name = "selected") val isSelected: Boolean = false,
        @Json(name = "icons") val icons: List<ImageNetwork>?
) {

    /**
     * Returns null when icons is null, is empty or has no entry of that type.
     */
    fun findIconByType(type: String) = icons?.firstOrNull { it.type == type }

}
