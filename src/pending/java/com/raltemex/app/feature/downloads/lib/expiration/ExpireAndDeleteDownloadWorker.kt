/*
 * Schedules and carries out the expiry of one download. enqueueExpiration queues a delayed
 * one-time request under a unique name built from the download id, and cancelExpiration cancels
 * the request by that same name. When the request runs, doWork injects its dependencies, marks the
 * matching Realm record expired if one exists, deletes the download, clears its stored expiration
 * and cleans up the movies directory.
 */
package com.raltemex.app.feature.downloads.lib.expiration

import android.content.Context
import android.os.Environment
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltemex.app.injection.AppComponent
import com.raltemex.app.data.model.download.Download
import com.raltemex.app.feature.downloads.lib.downloadManager.DownloadFileHelper
import io.realm.Realm
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ExpireAndDeleteDownloadWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    @Inject
    lateinit var expirationUtils: ExpirationUtils
    @Inject
    lateinit var myDownloadManager: DownloadFileHelper

    override fun doWork(): Result {
        val component = AppComponent.from(applicationContext)
        // Injection has to run first, because both lateinit fields are read below.
        component.injector().inject(this)
        // A missing id throws here instead of returning a Result.
        val downloadId = inputData.getString(KEY_DOWNLOAD_ID)
            ?: throw IllegalArgumentException("downloadId is null")
        // use closes the Realm instance when the block ends. When no record matches, no
        // transaction runs, but the deletion steps below still happen.
        Realm.getDefaultInstance().use { realm: Realm ->
            realm.where(Download::class.java).equalTo("id", downloadId).findFirst()
                ?.let { download ->
                    realm.executeTransaction(MarkExpiredTransaction(download))
                }
        }
        myDownloadManager.deleteDownload(downloadId)
        expirationUtils.clearExpiration(downloadId)
        ExpirationUtils.cleanUpDirectory(applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES))
        return Result.success()
    }

    /**
     * The download was queried from the same Realm, so executeTransaction saves the state change
     * through that instance.
     */
    internal class MarkExpiredTransaction(private val download: Download) : Realm.Transaction {
        override fun execute(realm: Realm) {
            download.state = "expired"
        }
    }

    companion object {
        private const val KEY_DOWNLOAD_ID = "KEY_DOWNLOAD_ID"

        @JvmStatic
        fun enqueueExpiration(workManager: WorkManager, delay: Long, downloadId: String) {
            val inputData = Data.Builder()
                .putString(KEY_DOWNLOAD_ID, downloadId)
                .build()
            val request = OneTimeWorkRequest.Builder(ExpireAndDeleteDownloadWorker::class.java)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(inputData)
                .build()
            // With REPLACE, enqueuing again for the same id cancels the pending request, so the
            // delay starts over from the latest call.
            workManager.beginUniqueWork(
                "expire_$downloadId",
                ExistingWorkPolicy.REPLACE,
                request
            ).enqueue()
        }

        @JvmStatic
        fun cancelExpiration(workManager: WorkManager, downloadId: String) {
            workManager.cancelUniqueWork("expire_$downloadId")
        }
    }
}
