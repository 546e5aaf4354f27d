package com.raltemex.lib.singleplayer

import android.net.Uri
import android.util.Base64
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.singleplayer.entity.PlaybackMode

/**
 * An analytics reporter for the video player.
 */
class AnalyticsReporter(
        private val analytics: EventLogger,
        private val navEventFactory: NavEventFactory,
        private val connectionTypeInfo: ConnectionTypeInfo
) {

    /**
     * Log playback start.
     *
     * @param assetId The asset id.
     * @param videoId The video id.
     * @param videoUsage The video usage.
     * @param playbackType The playback type.
     * @param player The player type, see [PlayerType].
     *
     * @see [PlaybackMode]
     */
    fun reportPlaybackStart(
            assetId: String,
            videoId: String?,
            videoUsage: String,
            playbackType: PlaybackMode,
            player: PlayerType
    ) {
        // Roaming state is read when the event is logged, not when playback was requested.
        analytics.log(
                navEventFactory.beforePlayback(
                        assetId = assetId,
                        videoId = videoId,
                        videoUsage = videoUsage,
                        playbackType = playbackType.value,
                        player = player.wireName,
                        isRoaming = connectionTypeInfo.isRoaming
                )
        )
    }

    /**
     * Log a key request.
     *
     * @param uri The request uri.
     * @param keyId The decryption key id.
     * @param offsetMs The request offset.
     * @param durationMs The duration.
     */
    fun reportKeyRequest(uri: Uri, keyId: ByteArray, offsetMs: Long, durationMs: Long) {
        analytics.log(
                navEventFactory.offlineInfo(
                        uri = uri.toString(),
                        keyId = Base64.encodeToString(keyId, Base64.NO_WRAP),
                        remainingLicense = offsetMs,
                        remainingPlaybackLicense = durationMs
                )
        )
    }

    /** The player types for analytics. */
    enum class PlayerType(val wireName: String) {

        SINGLE_PLAYER("single_player"),

        CAST_PLAYER("cast_player");
    }
}
