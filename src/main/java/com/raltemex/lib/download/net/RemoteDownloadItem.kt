/*
 * Describes one download as the server's JSON holds it, read by a Moshi generated adapter whose
 * annotations map snake_case keys onto these properties.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Non-null fields must be present in the JSON or parsing throws, and the Date fields need a Date
 * adapter registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class RemoteDownloadItem(
    @Json(name = "download_id") val id: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "asset_id") val assetId: String,
    @Json(name = "device_id") val deviceId: String?,
    @Json(name = "state") val state: String,
    @Json(name = "progress") val progress: Int?,
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "updated_at") val updatedAt: Date,
    @Json(name = "expires_at") val expiresAt: Date?,
    @Json(name = "available_events") val availableEvents: List<String>?,
    @Json(name = "view_validity") val viewValidity: Long?
)
