/*
 * Builds and shows the download button's confirmation, error and selection dialogs. Each method
 * maps a download state, or fixed string resources, onto a dialog from the injected alert or
 * selection factory and returns whatever show() yields, so the caller can react to the chosen
 * button. State objects supply the message text and decide which optional buttons appear. The user
 * session store is read only to gate one button in the error dialog. The class keeps no state of
 * its own, so its methods can be called in any order.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.dialog.AudioAdapter
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxSelectionDialog
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ExpiredState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.FailedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.PausedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.lib.download.downloader.DownloadFilePauseReason
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.VideoNetwork
import io.reactivex.rxjava3.core.Single

class DownloadDialogs(
    private val userSessionStore: UserSessionStore,
    private val alertDialogFactory: RxAlertDialog.Factory,
    private val selectionDialogFactory: RxSelectionDialog.Factory
) {
    /**
     * Takes the message from the expired state and offers remove and dismiss buttons; no second
     * button is passed.
     */
    fun showDownloadExpiredDialog(activity: AppCompatActivity, downloadState: ExpiredState) =
        alertDialogFactory.create(
            activity = activity,
            tag = "DownloadExpiredDialog",
            title = R.string.downloads_dialog_download_expired_title,
            message = downloadState.expiredMessage,
            button1 = R.string.btn_remove,
            button3 = R.string.dismiss_error,
        ).show()

    fun showDownloadErrorDialog(activity: AppCompatActivity, downloadState: FailedState) =
        alertDialogFactory.create(
            activity = activity,
            tag = "DialogDownloadError",
            title = R.string.error_dialog_title,
            message = downloadState.error.ifBlank {
                activity.getString(R.string.default_error_string)
            },
            button1 = if (downloadState.reason == "DWN1016") {
                R.string.btn_downloads_local
            } else {
                R.string.btn_remove
            },
            button2 = if (downloadState.reason == "DWN1016" && !userSessionStore.current.isKidOrAdultRated()) {
                R.string.btn_downloads_all
            } else {
                null
            },
            button3 = R.string.btn_cancel,
        ).show()

    /**
     * Unlike the failed-state dialog, this always passes remove, download-now and dismiss buttons,
     * whatever the error reason.
     */
    fun showRecoverableDownloadErrorDialog(
        activity: AppCompatActivity,
        downloadState: RecoverableState
    ) = alertDialogFactory.create(
        activity = activity,
        tag = "DialogRecoverableDownloadError",
        title = R.string.error_dialog_title,
        message =
        downloadState.error.ifBlank {
            activity.getString(R.string.default_error_string)
        },
        button1 = R.string.btn_remove,
        button2 = R.string.btn_download_now,
        button3 = R.string.dismiss_error,
    ).show()

    /**
     * The adapter is built from the given videos, and the selection dialog is typed to
     * VideoNetwork, so a pick refers to one of these list entries.
     */
    fun showAudioLanguageDialog(activity: AppCompatActivity, videos: List<VideoNetwork>) =
        selectionDialogFactory.create<VideoNetwork>(
            activity = activity,
            name = "SelectDownloadAudioDialog",
            titleRes = R.string.dialog_audio_language_title,
            positiveRes = R.string.downloads_dialog_download,
            negativeRes = R.string.downloads_dialog_cancel,
            adapter = AudioAdapter(activity, videos)
        ).show()

    /**
     * Uses only fixed resources, so it needs no state object and always shows the same three
     * buttons.
     */
    fun showDeleteInProgressDownloadDialog(
        activity: AppCompatActivity
    ) = alertDialogFactory.create(
        activity = activity,
        tag = "DeleteInProgressDownloadDialog",
        title = R.string.dialog_download_in_progress_title,
        messageRes = R.string.dialog_download_in_progress_message,
        button1 = R.string.dialog_download_in_progress_btn_cancel_download,
        button2 = R.string.dialog_download_in_progress_btn_go_to_downloads,
        button3 = R.string.dialog_download_in_progress_btn_dismiss
    ).show()

    fun showDownloadedAssetDialog(
        activity: AppCompatActivity
    ) = alertDialogFactory.create(
        activity = activity,
        tag = "DownloadedAssetDialog",
        title = R.string.dialog_downloaded_asset_title,
        messageRes = R.string.dialog_downloaded_asset_message,
        button1 = R.string.dialog_downloaded_asset_btn_go_to_downloads,
        button2 = R.string.dialog_downloaded_asset_btn_watch_now,
        button3 = R.string.dialog_downloaded_asset_btn_dismiss
    ).show()

    /**
     * Offers resuming only when the pause reason is PAUSED_BY_USER; any other reason passes null
     * for the second button.
     */
    fun showPausedDownloadDialog(activity: AppCompatActivity, pausedState: PausedState) =
        // Resuming is offered only for pause reason 4
        (pausedState.pauseReasonType == DownloadFilePauseReason.PAUSED_BY_USER).let {
            // Each appendLine adds a line break, so message M and status S become "M\n\nS\n", with
            // a blank line between them.
            val message = StringBuilder(activity.getString(R.string.dialog_download_paused_message))
                .apply {
                    appendLine()
                    appendLine()
                    appendLine(pausedState.statusText)
                }.toString()
            alertDialogFactory.create(
                activity = activity,
                tag = "PausedDownloadDialog",
                title = R.string.dialog_download_paused_title,
                message = message,
                button1 = R.string.dialog_download_in_progress_btn_cancel_download,
                button2 = if (it) R.string.resume_all else null,
                button3 = R.string.dialog_download_in_progress_btn_dismiss,
            ).show()
        }

    /**
     * The only method here with an explicit Single<RxAlertDialog.DialogButton> result, and it
     * passes no third button.
     */
    fun showDownloadQueuePausedDialog(activity: AppCompatActivity): Single<RxAlertDialog.DialogButton> =
        alertDialogFactory.create(
            activity = activity,
            tag = "DownloadQueuePausedDialog",
            title = R.string.dialog_download_queued_paused_title,
            messageRes = R.string.dialog_download_queued_paused_message,
            button1 = R.string.resume_all,
            button2 = R.string.dialog_download_in_progress_btn_not_now
        ).show()
}
