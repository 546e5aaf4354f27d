/*
 * Runs a scheduled event from end to end. An Event tagged MARK_AS_PLAYING becomes a WorkManager
 * request through DownloadJobRequest.executeNow. WorkManager's default factory then builds the
 * worker class named in that request, and doWork is called directly on the test thread. The worker
 * must report success and log the replayed event; the test finds that log line by the worker's
 * name and checks it for the tag and the download id. The toolkit is set up before the worker
 * runs, since the engine receives the event.
 */
package com.raltemex.lib.download.job

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.raltemex.host.Screen
import com.raltemex.lib.bus.Event
import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.DownloadsTestEnvironment
import com.raltemex.lib.download.sam.EventTags
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadsJetpackWorkerTest {

    @Test
    fun aScheduledEventRunsThroughTheWorkerIntoTheEngine() {
        val context = RuntimeEnvironment.getApplication()
        DownloadsTestEnvironment.toolkit(context)
        val event = Event.builder()
            .setTag(EventTags.MARK_AS_PLAYING)
            .setParams(Params.builder().putString("local-download-id", "download-1").build())
            .build()
        // The work request as the engine's scheduler hands it to WorkManager, and the worker as
        // WorkManager creates it from that request.
        val request = DownloadJobRequest.executeNow(event).toWorkRequest()
        // One thread backs both the background executor and the task executor in the parameters.
        // doWork below is called on the test thread, not through this executor.
        val executor = Executors.newSingleThreadExecutor()
        // The parameters are built by hand from the request's id, input data and tags, with a run
        // attempt of 1 and a generation of 0. The two lambdas answer progress and foreground
        // updates with futures that are never completed.
        val parameters = WorkerParameters(
            request.id, request.workSpec.input, request.tags, WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )
        // The cast holds as long as the class named in the request is a synchronous Worker. That
        // lets doWork be called directly and return its Result without a future.
        val worker = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(context, request.workSpec.workerClassName, parameters) as Worker

        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        // The worker reports the replayed event before handing it to the engine.
        Screen.waitFor({ Thread.sleep(20) }) { DownloadsTestEnvironment.logged.any { it.toString().contains("DownloadsJetpackWorker") } }
        // The wait above polls every 20 ms until a line naming the worker appears, so first finds
        // one here and does not throw.
        val logged = DownloadsTestEnvironment.logged.first { it.toString().contains("DownloadsJetpackWorker") }.toString()
        // The line must hold both the tag and the id passed in Params. That shows the event
        // survived the trip into work input data and back out.
        assertTrue(logged.contains(EventTags.MARK_AS_PLAYING))
        assertTrue(logged.contains("download-1"))
    }
}
