package com.raltemex.app.feature.downloads

import android.content.Context
import androidx.work.WorkerParameters

/**
 * Worker used to invoke `recoverAll` on the generic download API.
 */
internal class RecoverAllWorker(context: Context, workerParams: WorkerParameters) :
    GraphAwareWorker(context, workerParams) {

    override fun doWork(): Result {
        graph.downloadClient().genericApi().recoverAll()
        // Success is reported whenever recoverAll returns, so no retry is ever requested.
        return Result.success()
    }
}
