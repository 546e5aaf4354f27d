/*
 * Shows the downloaded-asset dialog and acts on the button the user presses. The positive button
 * opens the downloads screen and the negative button starts playback of the given asset. Every
 * branch returns `Maybe.empty()`, so the caller only sees completion or an error and never an
 * item.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadDialogs
import com.raltemex.app.feature.downloads.DownloadsActivity
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import io.reactivex.rxjava3.core.Maybe

/**
 * Asks via dialog whether to open the downloads screen or to start playback of the asset.
 */
class DownloadPlaybackUseCase(
    private val downloadDialogs: DownloadDialogs,
    private val startPlayback: PlaybackStarter
) {
    fun execute(asset: AssetNetwork, activity: AppCompatActivity): Maybe<Unit> {
        // `toMaybe` turns the dialog's result into a Maybe so that `flatMap` can choose an action.
        // The action runs as a side effect when the pressed button is emitted.
        return downloadDialogs.showDownloadedAssetDialog(activity)
            .toMaybe()
            .flatMap { dialogButton ->
                when (dialogButton) {
                    RxAlertDialog.DialogButton.POSITIVE -> {
                        DownloadsActivity.start(activity)
                        Maybe.empty()
                    }
                    RxAlertDialog.DialogButton.NEGATIVE -> {
                        startPlayback.startPlayback(activity, asset)
                        Maybe.empty()
                    }
                    else -> {
                        // Any other button value ends the stream without opening a screen or
                        // starting playback.
                        Maybe.empty()
                    }
                }
            }
    }
}
