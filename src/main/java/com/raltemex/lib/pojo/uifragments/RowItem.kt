/*
 * Describes one entry inside a row, decoded by a Moshi-generated adapter. Every property defaults
 * to null, so absent keys, or even an empty JSON object, produce an item holding nulls.
 */
package com.raltemex.lib.pojo.uifragments

import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.EventAssetType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi has no built-in java.util.Date adapter, so start_at and end_at decode only if one is
 * registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class RowItem(
    @Json(name = "asset_id")
    val assetId: String? = null,

    @Json(name = "asset_type")
    val assetType: AssetType? = null,

    @Json(name = "visible_when")
    val visibleWhen: List<EventAssetType>? = null,

    @Json(name = "videos")
    val videoUsages: List<String>? = null,

    @Json(name = "start_at")
    val startAt: Date? = null,

    @Json(name = "end_at")
    val endAt: Date? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "image_dominant_color")
    val imageDominantColor: String? = null,

    @Json(name = "progress")
    val progress: Float? = null
)
