/*
 * Describes one tab of a UI layout as read from JSON: only title and slug are required, and every
 * other property may be absent or null. A Tab can hold another Tab through grid, and more Tabs
 * through the list inside tiles.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tab(
    @Json(name = "title") val title: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "type") val type: String?,
    @Json(name = "icon") val icon: String?,
    @Json(name = "rows") val rows: List<Row>?,
    @Json(name = "link") val link: String?,
    @Json(name = "params") val params: List<Param>?,
    @Json(name = "page_size") val pageSize: Int?,
    @Json(name = "facets") val facets: Facets?,
    @Json(name = "filters") val filters: List<String>?,
    @Json(name = "includes_billboard") val includesBillboard: Boolean?,
    @Json(name = "grid") val grid: Tab?,
    @Json(name = "tiles") val tiles: Tiles?,
    val requestId: String?
) {
    companion object
}
