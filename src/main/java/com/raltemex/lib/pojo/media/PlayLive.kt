/*
 * Holds the five string fields of a live playback response, which Moshi maps from snake_case JSON
 * keys through PlayLiveJsonAdapter.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayLive(
    @Json(name = "packaging_task_id") val packagingTaskId: String,
    @Json(name = "session_id") val sessionId: String,
    @Json(name = "url") val url: String,
    @Json(name = "encoding") val encoding: String,
    @Json(name = "usage") internal val usage: String,
)
