/*
 * Runs a one-off background sync through WorkManager: enqueue schedules a single unique request,
 * and when it runs, doWork injects a SyncManager from the app graph and calls its sync method.
 */
package com.raltemex.app.feature.userLists.lib.model.sync

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import com.raltemex.app.injection.Graph
import javax.inject.Inject

class RecentlyWatchedSyncWorker : Worker() {

    @Inject
    lateinit var syncManager: SyncManager

    companion object {
        private const val TAG = "recently-watched-sync"

        @JvmStatic
        fun enqueue(workManager: WorkManager) {
            val request = OneTimeWorkRequest.from(RecentlyWatchedSyncWorker::class.java)
            // REPLACE swaps any pending or running request under the same tag for this new one, so
            // at most one such sync stays queued.
            workManager.beginUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request).enqueue()
        }
    }

    override fun doWork(): Result {
        // Inject dependencies from the application graph
        val appComponent = Graph.from(applicationContext)
        // Injection has to come first, because reading the lateinit syncManager before it is set
        // throws.
        appComponent.component().inject(this)

        syncManager.sync()

        return Result.SUCCESS
    }
}
