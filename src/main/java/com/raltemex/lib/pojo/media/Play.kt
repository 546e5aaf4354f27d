/*
 * Play response: PlayBase fields plus a required float duration.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Play(
    @Json(name = "duration") val duration: Float
) : PlayBase()
