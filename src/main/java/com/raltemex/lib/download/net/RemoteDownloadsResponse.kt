/*
 * Describes the downloads response body; @JsonClass has Moshi use
 * RemoteDownloadsResponseJsonAdapter for it, and each @Json name gives the wire key.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteDownloadsResponse(
  @Json(name = "downloads_limit") val downloadsLimit: Int,
  @Json(name = "downloads_remaining") val downloadsRemaining: Int,
  @Json(name = "downloads_rate_limited") val downloadsRateLimited: Int,
  @Json(name = "downloads") val downloads: List<RemoteDownloadItem>
)
