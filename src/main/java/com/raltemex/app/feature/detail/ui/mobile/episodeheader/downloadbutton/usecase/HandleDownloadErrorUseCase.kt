/*
 * Shows an error dialog that depends on the download's state and carries out the user's answer.
 * Recoverable, expired and failed states each get their own dialog. Any other state completes
 * empty without showing a dialog. Most answers remove the download through `DownloadRemover`, and
 * some then open a screen through `RxActivityResult`. Result items are dropped with
 * `ignoreElement().toMaybe()`, so those paths only complete or fail. The `when` type checks run in
 * order, so a state that matches several of these types takes the first matching branch.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadDialogs
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ExpiredState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.FailedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.DownloadRemover
import com.raltemex.app.feature.downloads.DownloadsActivity
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.rxactivityresult.RxActivityResult
import io.reactivex.rxjava3.core.Maybe

class HandleDownloadErrorUseCase(
    private val removeDownloadModel: DownloadRemover,
    private val downloadsToolkit: DownloadsToolkit,
    private val downloadDialogs: DownloadDialogs,
    private val webViewIntentBuilder: WebViewIntentFactory
) {

    /**
     * The `is` checks smart-cast `downloadState`, so each branch reads its fields as the matched
     * subtype.
     */
    fun execute(activity: AppCompatActivity, downloadState: DownloadState): Maybe<Unit> {
        return when (downloadState) {
            is RecoverableState -> {
                downloadDialogs.showRecoverableDownloadErrorDialog(activity, downloadState)
                    .toMaybe()
                    .flatMap {
                        when (it) {
                            RxAlertDialog.DialogButton.POSITIVE -> {
                                // Removal's item is dropped, so this branch completes empty once
                                // removal finishes, or it errors if removal fails.
                                removeDownloadModel.removeDownload(downloadState.downloadId).ignoreElement().toMaybe()
                            }
                            RxAlertDialog.DialogButton.NEGATIVE -> {
                                // `fromCallable` defers `recover` until subscription. Because the
                                // lambda's expected result is `Unit`, this branch emits a single
                                // `Unit` item. The other branches complete without one.
                                Maybe.fromCallable {
                                    downloadsToolkit.genericApi().recover(downloadState.downloadId)
                                }
                            }
                            else -> {
                                // Any other button on the recoverable dialog does nothing.
                                Maybe.empty()
                            }
                        }
                    }
            }
            is ExpiredState -> {
                // The expired dialog only acts on the positive button, which removes the download.
                // Every other button ends with nothing done.
                downloadDialogs.showDownloadExpiredDialog(activity, downloadState)
                    .toMaybe()
                    .flatMap {
                        when (it) {
                            RxAlertDialog.DialogButton.POSITIVE -> {
                                removeDownloadModel.removeDownload(downloadState.downloadId).ignoreElement().toMaybe()
                            }
                            else -> {
                                Maybe.empty()
                            }
                        }
                    }
            }
            is FailedState -> {
                downloadDialogs.showDownloadErrorDialog(activity, downloadState)
                    .toMaybe()
                    .flatMap {
                        when (it) {
                            RxAlertDialog.DialogButton.POSITIVE -> {
                                // For this error code the downloads screen is opened after removal
                                if (downloadState.reason == "DWN1016") {
                                    // The downloads screen is launched inside `flatMap`, so it
                                    // opens only after removal emits. If removal fails, the screen
                                    // is never opened. The screen's activity result is then
                                    // discarded.
                                    removeDownloadModel.removeDownload(downloadState.downloadId)
                                        .flatMap {
                                            RxActivityResult.create(activity)
                                                .launch(
                                                    DownloadsActivity.createIntent(activity)
                                                )
                                        }
                                        .ignoreElement()
                                        .toMaybe()
                                } else {
                                    // For every other failure reason, the positive button only
                                    // removes the download.
                                    removeDownloadModel.removeDownload(downloadState.downloadId).ignoreElement().toMaybe()
                                }
                            }
                            RxAlertDialog.DialogButton.NEGATIVE -> {
                                // The negative button also removes the download first. Only after
                                // that does it launch the web view intent built by
                                // `downloadsIntent`, and the result of that launch is ignored.
                                removeDownloadModel.removeDownload(downloadState.downloadId)
                                    .flatMap {
                                        RxActivityResult.create(activity)
                                            .launch(
                                                webViewIntentBuilder.downloadsIntent(activity)
                                            )
                                    }
                                    .ignoreElement()
                                    .toMaybe()
                            }
                            else -> {
                                // Any other button on the failed-download dialog does nothing.
                                Maybe.empty()
                            }
                        }
                    }
            }
            else -> {
                // States other than the three handled types produce no dialog and complete at
                // once.
                Maybe.empty()
            }
        }
    }
}
