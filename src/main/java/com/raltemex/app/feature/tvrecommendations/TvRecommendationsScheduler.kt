/*
 * Schedules the recommendations worker through WorkManager. scheduleAll enqueues one run as soon
 * as the network is connected, plus a repeating run every 12 hours whose first run comes after a
 * 12-hour delay. Both requests require a connected network. The periodic run is unique under the
 * worker's simple class name, and cancelAllWork cancels work by that same name used as a tag.
 */
package com.raltemex.app.feature.tvrecommendations

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class TvRecommendationsScheduler(private val workManager: WorkManager) {
    private val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    private val workName = TvRecommendationsWorker::class.java.simpleName

    fun scheduleAll() {
        enqueueOneTimeWork()

        enqueuePeriodicWork()
    }

    fun cancelAllWork() {
        // addTag(workName) is applied only to the periodic request, so the one-time request is not
        // tagged with this name here.
        workManager.cancelAllWorkByTag(workName)
    }

    private fun enqueueOneTimeWork() {
        OneTimeWorkRequest.Builder(TvRecommendationsWorker::class.java)
                .setConstraints(constraints)
                .build()
                .run(workManager::enqueue)
    }

    private fun enqueuePeriodicWork() {
        PeriodicWorkRequest.Builder(TvRecommendationsWorker::class.java, PERIODIC_WORK_DURATION_HOURS, TimeUnit.HOURS)
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .setInitialDelay(PERIODIC_WORK_INITIAL_DELAY_HOURS, TimeUnit.HOURS)
                .addTag(workName)
                .build()
                .run {
                    // REPLACE drops any earlier periodic work with this name and enqueues this
                    // one, so each scheduleAll call starts the 12-hour initial delay over.
                    workManager.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, this)
                }
    }

    companion object {
        private const val PERIODIC_WORK_INITIAL_DELAY_HOURS = 12L
        private const val PERIODIC_WORK_DURATION_HOURS = 12L
    }
}
