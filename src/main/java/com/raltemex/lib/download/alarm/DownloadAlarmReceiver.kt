package com.raltemex.lib.download.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.raltemex.lib.download.ComponentFactory
import com.raltemex.lib.analytics.AnalyticsTracker
import java.util.Date

/**
 * Download Alarm dispatcher class
 */
class DownloadAlarmReceiver : BroadcastReceiver() {

    /** An injected [AnalyticsTracker] instance. */
    internal lateinit var logEventHelper: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        // Injection must run first, because reading the lateinit logEventHelper before it is set
        // throws.
        ComponentFactory.impl.create(context).inject(this)

        // A missing or null extra reads as 0, so the message then shows the epoch as the scheduled
        // time.
        val scheduledAt = intent.getLongExtra(SCHEDULED_AT, 0)
        val logData = mapOf(
            "local_download_id" to intent.getStringExtra(DOWNLOAD_ID),
            "scheduled_at" to scheduledAt / 1000,
            "message" to "the alarm was fired at ${Date()} vs ${Date(scheduledAt)}"
        )

        logEventHelper.logEvent(TAG, logData)
    }

    companion object {

        private const val TAG = "DownloadAlarmReceiver"

        private const val DOWNLOAD_ID = "download_id"
        private const val SCHEDULED_AT = "scheduled_at"

        /**
         * Creates a new [Intent] for a given args.
         *
         * @param context   The context with which to create the intent.
         * @param downloadId Download's local identifier.
         * @param scheduleAt Time at which the alarm was scheduled.
         * @return A newly created [Intent] object.
         */
        fun create(
            context: Context,
            downloadId: String,
            scheduleAt: Long? = null
        ): Intent {
            return Intent(context, DownloadAlarmReceiver::class.java).apply {
                putExtra(DOWNLOAD_ID, downloadId)
                // A null scheduleAt is still stored under the key.
                putExtra(SCHEDULED_AT, scheduleAt)
            }
        }
    }
}
