/*
 * Schedules and cancels one exact wake-up alarm per download. The download id's hash is the
 * PendingIntent request code, so set and cancel resolve to the same broadcast.
 */
package com.raltemex.lib.download.sam

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.AlarmManagerCompat

import com.raltemex.lib.download.alarm.DownloadAlarmReceiver

class AlarmDownloadManager(private val context: Context) {

    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun createIntent(downloadId: String, time: Long? = null): PendingIntent? =
        PendingIntent.getBroadcast(
            context,
            downloadId.hashCode(),
            // If the time is not set, we have intent only for cancelling, we don't need to update it
            DownloadAlarmReceiver.create(context, downloadId, time),
            if (time == null) {
                // With no time, FLAG_NO_CREATE returns null when no matching intent exists, so
                // cancel does nothing.
                PendingIntent.FLAG_NO_CREATE
            } else {
                // Updates the extras of an existing matching intent, so rescheduling carries the
                // new time.
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

    fun cancel(downloadId: String) {
        createIntent(downloadId)?.let {
            alarmManager.cancel(it)
            // Cancelling the PendingIntent as well means later FLAG_NO_CREATE lookups for this id
            // find nothing.
            it.cancel()
        }

    }

    fun set(downloadId: String, time: Long) {
        createIntent(downloadId, time)?.let {
            // The alarm fires slightly after the requested time.
            AlarmManagerCompat.setExactAndAllowWhileIdle(
                alarmManager,
                AlarmManager.RTC_WAKEUP,
                time + TIME_EXTENDER,
                it
            )
        }
    }

    companion object {
        /**
         * 30000 ms, so a request for 10:00:00 fires at 10:00:30.
         */
        private const val TIME_EXTENDER = 30000
    }
}
