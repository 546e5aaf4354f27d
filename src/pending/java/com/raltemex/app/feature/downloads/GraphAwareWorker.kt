package com.raltemex.app.feature.downloads

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import core.app.main.di.GraphComponent

/**
 * A worker that delays initialization of its graph until the first `doWork` gets called.
 */
internal abstract class GraphAwareWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Resolved lazily on first access, normally from doWork, and then reused for the rest of this
     * worker instance.
     */
    val graph by lazy {
        GraphComponent.get(applicationContext).graph()
    }
}
