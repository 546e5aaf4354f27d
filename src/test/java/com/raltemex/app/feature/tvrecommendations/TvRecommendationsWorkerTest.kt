/*
 * Runs the TV recommendations worker against a recording content provider registered for the
 * android.media.tv authority, then checks what it wrote: one channel, preview programs and
 * watch-next programs. The worker is built by hand with WorkerParameters on a single-thread
 * executor, and doWork runs on that executor. Afterwards the provider's rows list is filtered by
 * URI path to pick out each table.
 */
package com.raltemex.app.feature.tvrecommendations

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TvRecommendationsWorkerTest {

    /** The TV launcher's programme store (android.media.tv), recording what the app writes. */
    class TvProvider : ContentProvider() {
        /**
         * Holds every insert in arrival order as a URI and its values. The list size also supplies
         * the ids handed back.
         */
        val rows = mutableListOf<Pair<Uri, ContentValues>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += uri to values!!
            // Ids start at 1 and rise with each insert, so the third insert gets id 3 appended to
            // its URI. Null values fail at the !! check.
            return ContentUris.withAppendedId(uri, rows.size.toLong())
        }
        /**
         * Queries return no cursor, updates report one changed row and deletes report none.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 1
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun getType(uri: Uri) = null
    }

    @Test
    fun publishesTheLauncherRowsAndWatchNext() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        // Registers the provider for the android.media.tv authority, so resolver calls on
        // TvContract URIs reach this recorder.
        val tv = Robolectric.setupContentProvider(TvProvider::class.java, "android.media.tv")
        val request = OneTimeWorkRequest.Builder(TvRecommendationsWorker::class.java).build()
        val executor = Executors.newSingleThreadExecutor()
        // The arguments set run attempt 1 and generation 0. The progress and foreground updaters
        // return futures that are never completed.
        val parameters = WorkerParameters(
            request.id, request.workSpec.input, request.tags, WorkerParameters.RuntimeExtras(), 1, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() }
        )

        // doWork is submitted to the executor and awaited with get, so it runs off the test thread
        // and must return success.
        assertEquals(ListenableWorker.Result.success(), executor.submit<ListenableWorker.Result> { TvRecommendationsWorker(app, parameters).doWork() }.get())
        // Gives the titles of the rows whose path starts with the table name, such as
        // /preview_program or /watch_next_program.
        val titles = { table: String -> tv.rows.filter { it.first.path!!.startsWith("/$table") }.map { it.second.getAsString("title") } }
        // Exactly one insert went to the /channel path.
        assertEquals(1, tv.rows.count { it.first.path == "/channel" })
        assertTrue(tv.rows.toString(), "The Long Harbour" in titles("preview_program"))
        assertTrue(tv.rows.toString(), "Copper Sky" in titles("watch_next_program"))
    }
}
