/*
 * Turns the answer to the higher-quality prompt into the streaming item to play, first switching
 * the prompt setting off when dontShowAgain is true. The setting is written before the cast, so if
 * playback is not a StreamingItem it is still saved and the cast then throws ClassCastException.
 */
package com.raltemex.lib.singleplayer

import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.DownloadItem.StreamingItem

internal class HigherQualityPromptResult(
    private val playerViewModel: PlayerViewModel,
    private val playback: DownloadItem
) : (Boolean) -> StreamingItem {

    override fun invoke(dontShowAgain: Boolean): StreamingItem {
        return playback.also {
            if (dontShowAgain) {
                playerViewModel.settingsHelper.setShowHigherQualityDialog(false)
            }
        } as StreamingItem
    }
}
