package com.raltemex.app.feature.downloads

import android.content.Context
import androidx.work.WorkerParameters

/**
 * Worker used to invoke `syncAll` on the generic download API.
 */
internal class SyncAllWorker(context: Context, workerParams: WorkerParameters) :
    GraphAwareWorker(context, workerParams) {

    override fun doWork(): Result {
        graph.downloadClient().genericApi().syncAll()
        // Success is reported whenever syncAll returns, so no retry is ever requested.
        return Result.success()
    }
}
