/*
 * Holds the values TombstoneData reads from JSON under their underscore-separated keys. Every
 * property is nullable, so under Moshi any subset of those keys, even an empty object, can decode.
 * banner_data and flags map to nested BannerData and Flag objects.
 */
package com.raltemex.lib.pojo.uifragments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TombstoneData(
    @Json(name = "asset_image_orientation") val assetImageOrientation: String?,
    @Json(name = "asset_image_type") val assetImageType: String?,
    @Json(name = "banner_data") val bannerData: BannerData?,
    @Json(name = "enforce_promoted") val enforcePromoted: Boolean?,
    @Json(name = "flags") val flags: Flag?,
    @Json(name = "promo_tags") val promoTags: List<String>?,
    @Json(name = "promo_type") val promoType: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "title") val title: String?
)
