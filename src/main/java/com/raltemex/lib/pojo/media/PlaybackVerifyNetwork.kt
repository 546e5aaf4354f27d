/*
 * Holds the one required license_request string, read and written through a Moshi adapter.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaybackVerifyNetwork(
    @Json(name = "license_request")
    val licenseRequest: String,
)
