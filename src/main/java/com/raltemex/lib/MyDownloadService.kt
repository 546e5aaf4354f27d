/*
 * Runs ExoPlayer media downloads as an Android service. It takes its DownloadManager, notification
 * builder and pause state from a DownloadsComponent that is created on first use. onCreate injects
 * these and assigns the manager before the base class starts, then re-applies a stored pause.
 */
package com.raltemex.lib

import android.app.Notification
import android.os.Build
import com.raltemex.app.R
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.PlatformScheduler
import com.google.android.exoplayer2.scheduler.Scheduler
import com.raltemex.lib.download.ComponentFactory
import com.raltemex.lib.download.DownloadNotificationManager
import com.raltemex.lib.download.DownloadsComponent
import com.raltemex.lib.download.downloader.DownloadsPauseHelper
import javax.inject.Inject

/**
 * Service which runs media downloads.
 */
class MyDownloadService: DownloadService(
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        /**
         * Below Android 12 the service shows foreground notification id 1; from Android 12 on it
         * runs with no foreground notification. The later arguments are a 1000 ms notification
         * update interval, the channel id, the channel name and 0 for no channel description.
         */
        1
    } else {
        FOREGROUND_NOTIFICATION_ID_NONE
    },
    1000,
    DOWNLOAD_CHANNEL_ID,
    R.string.exo_download_notification_channel_name,
    0){

    internal val component: DownloadsComponent by lazy {
        ComponentFactory.impl.create(applicationContext)
    }

    @Inject
    lateinit var notificationManager: DownloadNotificationManager

    @Inject
    lateinit var downloadsPauseHelper: DownloadsPauseHelper

    private lateinit var downloadManager: DownloadManager

    override fun getDownloadManager(): DownloadManager = downloadManager

    override fun getScheduler(): Scheduler = PlatformScheduler(this, JOB_ID)

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification {
        return notificationManager.buildProgressNotification(this, downloads)
    }

    override fun onCreate() {
        component.inject(this)
        downloadManager = component.downloadManager()
        // The base onCreate calls getDownloadManager, so the lateinit field must be assigned
        // before this line or the call would throw.
        super.onCreate()

        if (downloadsPauseHelper.isPaused()) {
            downloadManager.pauseDownloads()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Only below Android 12, also sends the service a pause-downloads command in
                // foreground mode.
                sendPauseDownloads(this, MyDownloadService::class.java, true)
            }
        }
    }

    companion object {
        const val JOB_ID = 1
        private const val DOWNLOAD_CHANNEL_ID = "download_channel"
    }
}
