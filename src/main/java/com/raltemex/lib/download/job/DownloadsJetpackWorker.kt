/*
 * Runs a scheduled download event inside WorkManager: it injects its dependencies, rebuilds the
 * bus Event from the work's input data and its "tag:"-prefixed work tag, logs an analytics entry
 * with the battery state, then pushes the event to the computation channel and logs how long that
 * took. Input data and tags are written by toWorkRequest, so both sides must agree on the "tag:"
 * prefix and the "local-download-id" key.
 */
package com.raltemex.lib.download.job

import android.content.Context
import android.os.SystemClock
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltemex.lib.analytics.AnalyticsTracker
import com.raltemex.lib.download.ClientChannel
import com.raltemex.lib.download.ComponentFactory
import com.raltemex.lib.download.DownloadsComponent
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.log.AppLogger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

internal class DownloadsJetpackWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    @Inject
    lateinit var logger: AppLogger

    @Inject
    lateinit var logEventHelper: AnalyticsTracker

    @Inject
    @Named("CH_Computation")
    lateinit var computationChannel: ClientChannel

    @Inject
    lateinit var batteryInfo: BatteryInfo

    /**
     * Built on first use from the application context, so it is only created once doWork runs.
     */
    private val injector: DownloadsComponent by lazy { ComponentFactory.impl.create(applicationContext) }

    override fun doWork(): Result {
        // Fills the lateinit fields, so it must run before any of them is read.
        injector.inject(this)

        // If no work tag carries the prefix, nothing is pushed, but the work still reports
        // success.
        findEventTag(tags)?.let { tag ->
            val event = inputData.toParams().toEvent(tag)
            logEventHelper.logEvent(
                "DownloadsJetpackWorker",
                mapOf(
                    "local_download_id" to event.params.getString("local-download-id")
                ),
                mapOf(
                    "event" to event.tag,
                    "idle_mode" to batteryInfo.isDeviceIdleMode(),
                    "power_save_mode" to batteryInfo.isPowerSaveModeEnabled()
                )
            )
            val started = SystemClock.elapsedRealtime()
            logger.debug("processing the jetpack event $event - $runAttemptCount attempt")
            computationChannel.pushEvent(event)
            // Elapsed time is truncated to whole seconds, so 1999 ms logs as 1s.
            logger.debug(
                "the jetpack event $event is done after " + TimeUnit.MILLISECONDS.toSeconds(
                    SystemClock.elapsedRealtime() - started
                ) + "s"
            )
        }

        // Success is returned whether or not an event ran, so WorkManager will not retry this
        // work.
        return Result.success()
    }

    // The event tag is stored among the work tags with a "tag:" prefix.
    private fun findEventTag(tags: Set<String>): String? {
        // For example, the tag "tag:sync" yields "sync".
        return tags.firstOrNull { it.startsWith("tag:") }?.replace("tag:", "")
    }
}
