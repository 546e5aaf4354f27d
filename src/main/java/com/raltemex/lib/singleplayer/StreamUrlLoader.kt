/*
 * Stores the preferences, then loads video details: streaming mode fetches the video by id,
 * encoding, asset id and variant, any other mode fetches playback info by id, and either request
 * is subscribed on bg3.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.entity.PlaybackPreferences
import com.raltemex.lib.singleplayer.entity.VideoDetails
import io.reactivex.rxjava3.core.SingleSource
import kotlin.jvm.internal.Ref

internal class StreamUrlLoader(
    private val prefsRef: Ref.ObjectRef<PlaybackPreferences?>,
    private val playbackMode: PlaybackMode,
    private val assetIdOverride: String?,
    private val playerViewModel: PlayerViewModel,
    private val videoId: String,
    private val encoding: String,
    private val variant: String?
) : (PlaybackPreferences) -> SingleSource<VideoDetails> {

    override fun invoke(preferences: PlaybackPreferences): SingleSource<VideoDetails> {
        // Kept in the shared ref so PlaybackCreator can later fall back to its subtitles language.
        prefsRef.element = preferences
        // The mode is a fixed constructor value, so every call takes the same branch.
        return if (playbackMode == PlaybackMode.STREAMING) {
            playerViewModel.assetManager.getVideo(videoId, encoding,
                    assetIdOverride ?: preferences.assetId, variant ?: "main")
        } else {
            playerViewModel.assetManager.getPlaybackInfo(videoId)
        }
                .subscribeOn(playerViewModel.appSchedulers.bg3())
    }
}
