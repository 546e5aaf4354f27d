/*
 * Logs the failure with the asset and video ids, then chooses what the user sees: a
 * connection-lost notice when a non-offline load fails without network, otherwise the error
 * plugin's handling. In both cases the error is then reported to the analytics plugin with the
 * playback, video, restart flag and failed streams.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.VideoDetails
import com.raltemex.lib.singleplayer.plugin.analytics.AnalyticsPlugin
import com.raltemex.lib.singleplayer.plugin.error.PlaybackErrorPlugin
import com.raltemex.lib.singleplayer.plugin.network.NetworkPlugin
import kotlin.jvm.internal.Ref

// Handles a failed playback load: reports lost connectivity or hands the error to the error plugin, then tracks it
internal class PlaybackErrorHandler(
    private val assetId: String,
    private val videoId: String,
    private val playbackMode: PlaybackMode,
    private val playerViewModel: PlayerViewModel,
    private val videoRef: Ref.ObjectRef<VideoDetails?>,
    private val alreadyFailedStreams: AlreadyFailedStreams?,
    private val contentTag: String,
    private val restarted: Boolean,
    private val source: String
) : (Throwable) -> Unit {

    /**
     * Analytics reporting runs after either branch; its failed streams come from the current
     * playback's asset, falling back to alreadyFailedStreams, and may be null.
     */
    override fun invoke(error: Throwable) {
        PlayerViewModel.LOG.errorWithThrowable(
                "AssetId: $assetId, videoId: $videoId\n",
                error
        )

        // Offline mode skips the connectivity check; a null view means no connection-lost notice
        // is shown.
        with(playerViewModel) {
            // The casts throw if the network, error or analytics plugin is missing from the
            // plugins map.
            if (playbackMode != PlaybackMode.OFFLINE && !(plugins[NetworkPlugin::class] as NetworkPlugin).isConnected()) {
                (view as SinglePlayerApi?)?.showConnectionLost()
            } else {
                (plugins[PlaybackErrorPlugin::class] as PlaybackErrorPlugin).observeErrorResult(error,
                        currentPlayback)
            }
        }

        (playerViewModel.plugins[AnalyticsPlugin::class] as AnalyticsPlugin).reportError(
                error,
                assetId,
                playbackMode,
                videoId,
                contentTag,
                playerViewModel.currentPlayback,
                videoRef.element,
                restarted,
                false,
                false,
                source,
                failedStreams = playerViewModel.currentPlayback?.playback?.asset
                        ?: alreadyFailedStreams
        )
    }
}
