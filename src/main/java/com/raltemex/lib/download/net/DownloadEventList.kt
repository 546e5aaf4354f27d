/*
 * Moshi model that maps downloads_remaining to remaining, alongside the user's remote download
 * items.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/** List of downloads for user. */
data class DownloadEventList(
        @Json(name = "downloads_remaining") val remaining: Int,
        val downloads: List<RemoteDownloadItem>
)
