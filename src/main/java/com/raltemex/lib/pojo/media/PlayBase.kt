/*
 * Holds the JSON fields shared by Play and PlayLiveEvent as mutable properties with defaults.
 * Their adapters construct the subclass first, then assign each decoded value over these defaults.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
abstract class PlayBase(
    @property:Json(name = "packaging_task_id") var packagingTaskId: String = "",
    @property:Json(name = "session_id") var sessionId: String = "",
    @property:Json(name = "url") var urls: List<String> = listOf(),
    @property:Json(name = "encoding") var encoding: String = "mpd_widevine_modular",
    @property:Json(name = "usage") var usage: String = "",
    @property:Json(name = "restrictions") var restrictions: Restrictions? = null,
    @property:Json(name = "player_configuration") var config: PlaybackConfiguration? = null,
    @property:Json(name = "available_qualities") var availableQualities: List<String>? = null,
    @property:Json(name = "eligible_quality") var eligibleQuality: String? = null
)
