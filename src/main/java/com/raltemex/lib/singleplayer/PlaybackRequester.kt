/*
 * Records the loaded video details and asks the player manager for a playback source, using the
 * view model's encoding and secure-level flag with the given mode and already failed streams.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.VideoDetails
import io.reactivex.rxjava3.core.SingleSource
import kotlin.jvm.internal.Ref

internal class PlaybackRequester(
    private val videoRef: Ref.ObjectRef<VideoDetails?>,
    private val playerViewModel: PlayerViewModel,
    private val playbackMode: PlaybackMode,
    private val alreadyFailedStreams: AlreadyFailedStreams?
) : (VideoDetails) -> SingleSource<DownloadItem> {

    override fun invoke(video: VideoDetails): SingleSource<DownloadItem> {
        // Stored before fetching, so PlaybackCreator and PlaybackErrorHandler can read the video
        // from the shared ref, even if the fetch then fails.
        videoRef.element = video
        return playerViewModel.playerManager.fetchPlaybackSource(video,
                playerViewModel.encoding, playbackMode,
                alreadyFailedStreams, playerViewModel.isForceSecureLevel3)
    }
}
