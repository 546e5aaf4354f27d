/*
 * Decides what tapping the download button does for an existing download and returns a Maybe for
 * the chosen follow-up. Paused downloads are routed by pause type and connection to a
 * waiting-for-network sheet, a paused-download dialog offering removal or resuming, or a
 * queued-for-Wi-Fi sheet; every other state gets a delete dialog. Removal goes through
 * DownloadRemover, and each branch ends in ignoreElement().toMaybe() or Maybe.empty(), so the
 * Maybe never emits a value and only signals completion or an error.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase

import androidx.appcompat.app.AppCompatActivity

import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.QueuedForWifiBottomSheet
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.WaitingForNetworkBottomSheet
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.PausedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.DownloadRemover
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadDialogs
import com.raltemex.app.feature.downloads.DownloadsActivity
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.downloader.DownloadFilePauseReason
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo

import io.reactivex.rxjava3.core.Maybe

class DeleteDownloadUseCase(
    private val newRemoveDownloadModel: DownloadRemover,
    private val downloadDialogs: DownloadDialogs,
    private val downloadsToolkit: DownloadsToolkit,
    private val connectionTypeInfo: ConnectionTypeInfo,
) {

    /**
     * The activity's supportFragmentManager hosts the bottom sheets, and the activity is also used
     * to start settings or the downloads screen.
     */
    fun execute(activity: AppCompatActivity, downloadState: DownloadState): Maybe<Unit> {
        return if (downloadState is PausedState) {
            // Pause reason type 2 waits for a network, type 3 waits for Wi-Fi
            when {
                downloadState.pauseReasonType == DownloadFilePauseReason.WAITING_FOR_NETWORK -> {
                    showWaitingForNetwork(activity, downloadState)
                }
                // Order matters: waiting-for-network is handled first, so this branch catches
                // every other pause type except queued-for-Wi-Fi, which falls through to the
                // connection check below.
                downloadState.pauseReasonType != DownloadFilePauseReason.QUEUED_FOR_WIFI -> {
                    downloadDialogs.showPausedDownloadDialog(activity, downloadState).toMaybe()
                        .flatMap { downloadDialogButton: RxAlertDialog.DialogButton? ->
                            when (downloadDialogButton) {
                                // Confirming removes the download; the removal's success value is
                                // dropped so the Maybe just completes.
                                RxAlertDialog.DialogButton.POSITIVE -> {
                                    newRemoveDownloadModel.removeDownload(downloadState.downloadId)
                                        .ignoreElement().toMaybe()
                                }
                                RxAlertDialog.DialogButton.NEGATIVE -> {
                                    // Declining resumes through the shared pause helper instead of
                                    // removing; the ResumeAll action is logged only when the
                                    // activity is a BaseActivity.
                                    downloadsToolkit.downloadsPauseHelper.resume()
                                    (activity as? BaseActivity)?.logAction("ResumeAll")
                                    Maybe.empty()
                                }
                                else -> Maybe.empty()
                            }
                        }
                }
                // Only queued-for-Wi-Fi downloads reach this check; with the connection offline,
                // the network sheet is shown instead of the Wi-Fi one.
                connectionTypeInfo.connectionInfo.connectionType == ConnectionType.OFFLINE -> {
                    showWaitingForNetwork(activity, downloadState)
                }
                else -> {
                    QueuedForWifiBottomSheet.newInstance(downloadQueued = true)
                        .observe(activity.supportFragmentManager, "QueuedForWifiBottomSheet")
                        .flatMapMaybe { action: QueuedForWifiBottomSheet.QueuedForWifiAction? ->
                            when (action) {
                                // The primary action opens settings and leaves the download
                                // queued.
                                QueuedForWifiBottomSheet.QueuedForWifiAction.PRIMARY_ACTION -> {
                                    activity.startActivity(SettingsActivity.createIntent(activity))
                                    Maybe.empty()
                                }
                                QueuedForWifiBottomSheet.QueuedForWifiAction.SECONDARY_ACTION -> {
                                    newRemoveDownloadModel.removeDownload(downloadState.downloadId)
                                        .ignoreElement().toMaybe()
                                }
                                else -> Maybe.empty()
                            }
                        }
                }
            }
        } else {
            // Every non-paused state, in-progress ones included, shows the delete dialog; the
            // negative button opens the downloads screen instead of cancelling.
            downloadDialogs.showDeleteInProgressDownloadDialog(activity).toMaybe().flatMap { downloadDialogButton: RxAlertDialog.DialogButton? ->
                when (downloadDialogButton) {
                    RxAlertDialog.DialogButton.POSITIVE -> newRemoveDownloadModel.removeDownload(downloadState.downloadId)
                        .ignoreElement().toMaybe()
                    RxAlertDialog.DialogButton.NEGATIVE -> {
                        DownloadsActivity.start(activity)
                        Maybe.empty()
                    }
                    else -> Maybe.empty()
                }
            }
        }
    }

    private fun showWaitingForNetwork(activity: AppCompatActivity, downloadState: DownloadState): Maybe<Unit> {
        return WaitingForNetworkBottomSheet.newInstance()
            .observe(activity.supportFragmentManager, "WaitingForNetworkBottomSheet")
            .flatMapMaybe {
                // The emitted action is ignored, so any value the sheet emits triggers removal,
                // whichever option it stands for.
                newRemoveDownloadModel.removeDownload(downloadState.downloadId)
                    .ignoreElement().toMaybe()
            }
    }
}
