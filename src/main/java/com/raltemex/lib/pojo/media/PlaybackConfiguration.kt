/*
 * Holds one playback configuration read from or written to JSON through Moshi. Only id is
 * required; every other setting is nullable and is null when its key is absent.
 */
package com.raltemex.lib.pojo.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each constructor parameter is bound to a snake_case JSON key. bandwidthInitialBitrateEstimates
 * is bound to bandwidth_initial_bitrate, so changing that key stops existing JSON from filling the
 * property.
 */
@JsonClass(generateAdapter = true)
data class PlaybackConfiguration(
    @Json(name = "id")
    val id: String,
    @Json(name = "timeout_ms")
    val timeoutMs: Long? = null,
    @Json(name = "connection_timeout_ms")
    val connectionTimeoutMs: Long? = null,
    @Json(name = "live_target_offset_ms")
    val liveTargetOffsetMs: Long? = null,
    @Json(name = "live_min_offset_ms")
    val liveMinOffsetMs: Long? = null,
    @Json(name = "live_max_offset_ms")
    val liveMaxOffsetMs: Long? = null,
    @Json(name = "track_min_duration_for_increase_ms")
    val trackMinDurationForIncreaseMs: Int? = null,
    @Json(name = "track_max_duration_for_decrease_ms")
    val trackMaxDurationForDecreaseMs: Int? = null,
    @Json(name = "track_min_to_retain_after_discard_ms")
    val trackMinToRetainAfterDiscardMs: Int? = null,
    @Json(name = "track_max_width_to_discard")
    val trackMaxWidthToDiscard: Int? = null,
    @Json(name = "track_min_height_to_discard")
    val trackMinHeightToDiscard: Int? = null,
    @Json(name = "track_bandwidth_fraction")
    val trackBandwidthFraction: Float? = null,
    @Json(name = "track_buffered_fraction_to_live_edge_for_increase")
    val trackBufferedFractionToLiveEdgeForIncrease: Float? = null,
    @Json(name = "bandwidth_initial_bitrate")
    val bandwidthInitialBitrateEstimates: Long? = null,
    @Json(name = "tunneling")
    val tunneling: Boolean? = null,
)
