/*
 * Combines the video details, the chosen download item, the subtitles language, the restart flag
 * and the view model's secure-level flag into a CurrentPlayback.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.PlaybackPreferences
import com.raltemex.lib.singleplayer.entity.VideoDetails
import kotlin.jvm.internal.Ref

// Builds the current playback, stores it on the view model and binds it to every plugin
internal class PlaybackCreator(
    private val preferredSubtitlesLanguage: String?,
    private val preferencesRef: Ref.ObjectRef<PlaybackPreferences?>,
    private val videoRef: Ref.ObjectRef<VideoDetails?>,
    private val restarted: Boolean,
    private val playerViewModel: PlayerViewModel
) : (DownloadItem) -> CurrentPlayback {

    override fun invoke(playback: DownloadItem): CurrentPlayback {
        // An explicit language wins over the stored preferences; null if neither gives one.
        val preferredSubtitlesLang: String? =
                preferredSubtitlesLanguage ?: preferencesRef.element?.subtitlesLanguage
        // videoRef must already hold the video, as PlaybackRequester sets it; otherwise this
        // throws NullPointerException.
        val video = videoRef.element!!
        val forceSecureLevel3 = playerViewModel.isForceSecureLevel3
        return CurrentPlayback(video, playback, preferredSubtitlesLang,
                restarted, forceSecureLevel3)
                .also {
                    // Stored on the view model before any plugin is bound; with no plugins only
                    // this assignment happens.
                    playerViewModel.currentPlayback = it
                    playerViewModel.plugins.entries.forEach { plugin ->
                        plugin.value.bindPlayback(playerViewModel.player, it)
                    }
                }
    }
}
