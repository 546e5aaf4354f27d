/*
 * Describes one UI row decoded from JSON by Moshi, which generates an adapter from the annotations
 * and maps each snake_case key to the named property. Only rowType is non-null, so a payload
 * without "type" fails to decode, while any other absent key yields null.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.catalogue.ImageNetwork
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Two keys both concern type: "type" fills rowType, while "row_type" fills rowGovernType as a
 * plain string. Keep them distinct when editing the mapping.
 */
@JsonClass(generateAdapter = true)
data class Row(
    @Json(name = "slug")
    val slug: String?,
    @Json(name = "type")
    val rowType: RowType,
    @Json(name = "title")
    val title: String?,
    @Json(name = "short_title")
    val shortTitle: String?,
    @Json(name = "content_url")
    val contentUri: String?,
    @Json(name = "refresh_interval")
    val refreshInterval: Int?,
    @Json(name = "anchors")
    val anchors: List<Anchor>?,
    @Json(name = "items")
    val items: List<RowItem>?,
    @Json(name = "asset_image_type")
    val assetImageType: String?,
    @Json(name = "asset_image_orientation")
    val assetImageOrientation: String?,
    @Json(name = "link")
    val link: String?,
    @Json(name = "button_text")
    val buttonText: String?,
    @Json(name = "button_color")
    val buttonColor: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "subtitle_color")
    val subtitleColor: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "text_color")
    val textColor: String?,
    @Json(name = "images")
    val images: List<ImageNetwork>?,
    @Json(name = "row_type")
    val rowGovernType: String?,
    @Json(name = "scenario")
    val scenario: String?,
    @Json(name = "recommendation_id")
    val recommendationId: String?,
    @Json(name = "flags")
    val flags: Flag?,
    @Json(name = "referral_asset_id")
    val referralAssetId: String?,
    @Json(name = "banner_data")
    val bannerData: BannerData?
) {
    // The empty companion object gives Row.Companion as a target for extension functions.
    companion object;
}
