/*
 * Carries out removals queued by AsyncRemoverImpl, deleting all stored files of one download
 * through the downloader.
 */
package com.raltemex.lib.download

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltemex.lib.download.downloader.Downloader
import com.raltemex.lib.download.store.DownloadFileStore
import com.raltemex.lib.log.Logger
import javax.inject.Inject

class RemoveDownloadFileWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        // Must run first, because downloader and fileStore are lateinit until injected.
        injector.inject(this)

        // WorkManager also tags work with the worker class name, so the first other tag is the
        // download id; with no such tag, nothing is removed.
        tags.firstOrNull { it != RemoveDownloadFileWorker::class.java.name }?.let { downloadId ->
            fileStore.findByDownloadId(downloadId).ids()
            .let { ids ->
                downloader.removeAll(ids)
            }
        }

        return Result.success()
    }

    private val injector by lazy { ComponentFactory.impl.create(applicationContext) }

    @Inject lateinit var downloader: Downloader
    @Inject lateinit var fileStore: DownloadFileStore
    @Inject lateinit var logger: Logger
}
