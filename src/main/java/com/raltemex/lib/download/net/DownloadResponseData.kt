/*
 * Wraps the single required identifier carried in a reply's data field.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadResponseData(
    @Json(name = "download_id")
    val downloadId: String
)
