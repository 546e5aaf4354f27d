package com.raltemex.lib.download

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.raltemex.lib.download.store.AssetNetworkRepository
import com.raltemex.lib.download.store.LocalDownload

/**
 * Mean to provide content of the downloads notification.
 */
class DownloadNotificationManager(
    private val context: Context,
    private val assetNetworkRepository: AssetNetworkRepository
) {

    /** Arbitrary number we must use for setting up a notification */
    private val DOWNLOAD_ID = -1

    /**
     * Builds the notification for exoplayer download progress
     */
    private val notificationHelper = DownloadNotificationHelper(context, CHANNEL_ID)

    /**
     * Opens the downloads screen when the notification is tapped.
     */
    private val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(DOWNLOADS_URI)),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Looked up on first use, so the system service is not fetched unless a failure notification
     * is shown.
     */
    private val notificationManager: NotificationManager
        by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * @param context context of the android component
     * @param downloads list of active downloads
     *
     * @return a notification containing the actual downloads progress
     */
    fun buildProgressNotification(context: Context, downloads: List<Download>) :
        Notification = notificationHelper
            .buildProgressNotification(
                context,
                android.R.drawable.stat_sys_download,
                pendingIntent,
                null,
                downloads
            )

    /**
     * Shows a notification about the failed download.
     */
    internal fun showFailedNotification(download: LocalDownload, message: String) {
        // No saved asset for this id leaves the title null, and the text below then shows only
        // the message.
        val assetNetwork = assetNetworkRepository.get(download.id, download.localVariant.assetId)
        val assetTitle = assetNetwork?.title

        val notification = notificationHelper.buildDownloadFailedNotification(
            context,
            android.R.drawable.stat_sys_download_done,
            pendingIntent,
            assetTitle?.let { "$it: $message" } ?: message
        ).apply {
            // Assignment replaces every flag the helper set, leaving only auto-cancel so a tap
            // dismisses the notification.
            flags = Notification.FLAG_AUTO_CANCEL
        }

        // The tag is the download id and the numeric id is fixed, so each download keeps at most
        // one failure notification and a later failure replaces the earlier one.
        notificationManager.notify(download.id, DOWNLOAD_ID, notification)
    }

    companion object {

        private const val CHANNEL_ID = "download_channel"

        private const val DOWNLOADS_URI = "showmax://downloads"

    }
}
