/*
 * Sets up subtitle choice once the player is prepared, and exposes the track list and track
 * selection to callers. On each prepare, the listener gives the selector the video's language code
 * as the audio language and the video's available subtitles. It then selects the playback's
 * preferred subtitle language. Later calls read or change the selector's state.
 */
package com.raltemex.lib.singleplayer.plugin.subtitles

import com.raltemex.lib.singleplayer.PlaybackService
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.exoPlayer.SubtitleTrack
import com.raltemex.lib.singleplayer.plugin.lib.PlaybackPlugin
import com.raltemex.lib.viewmodel.ViewMarker

class SubtitlesPlugin(private val playerManager: PlaybackService) : PlaybackPlugin<ViewMarker>() {

    private val selector = SubtitleSelector()

    override fun bind(player: PlayerController, playbackType: PlaybackMode, viewModel: ViewMarker) {
        super.bind(player, playbackType, viewModel)

        val playbackListener = object : PlayerController.PrepareListener {
            override fun onPrepared() {
                val originalLanguage = currentPlayback.run {
                    video.lang.iso6393
                }

                selector.setup(
                    player = player,
                    audioLanguage = originalLanguage,
                    subtitles = currentPlayback.run { video.availableSubs }
                )

                // display subtitles for currently playing language
                selector.selectLanguage(currentPlayback.preferredSubtitlesLanguage)
            }
        }

        player.listeners.add(playbackListener)
    }

    /**
     * Results reflect the most recent prepare.
     */
    fun getTracks(): List<SubtitleTrack> = selector.getSelectableTracks()

    fun selectTrack(subtitleTrack: SubtitleTrack) {
        selector.selectTrack(subtitleTrack)
        // The track's language is passed to the playback service only after the selector has
        // applied the track.
        playerManager.setSubtitleLanguage(subtitleTrack.language)
    }

    /**
     * Read from the selector each time, so it can change after selectTrack or a later prepare.
     */
    val currentTrack: SubtitleTrack
        get() { return selector.getPreferredTrack() }
}
