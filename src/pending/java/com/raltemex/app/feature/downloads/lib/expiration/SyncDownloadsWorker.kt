/*
 * Background job that injects its dependencies, syncs download data through the API and then syncs
 * the file-level download helper.
 */
package com.raltemex.app.feature.downloads.lib.expiration

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltemex.app.injection.AppComponent
import com.raltemex.app.data.DownloadApi
import com.raltemex.app.feature.downloads.lib.downloadManager.DownloadFileHelper
import javax.inject.Inject

class SyncDownloadsWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    @Inject
    lateinit var myDownloadManager: DownloadFileHelper
    @Inject
    lateinit var downloadDataManager: DownloadApi

    override fun doWork(): Result {
        val component = AppComponent.from(applicationContext)
        // Injection has to come before both sync calls, because the fields are lateinit.
        component.injector().inject(this)
        downloadDataManager.sync()
        myDownloadManager.sync()
        // Success is returned once both sync calls return.
        return Result.success()
    }

}
