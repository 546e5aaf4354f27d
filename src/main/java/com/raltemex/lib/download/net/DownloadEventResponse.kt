/*
 * Holds one decoded event reply: a required status code plus an optional message and data.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadEventResponse(
    @Json(name = "status_code")
    val statusCode: String,

    val message: String?,

    val data: DownloadResponseData?
)
