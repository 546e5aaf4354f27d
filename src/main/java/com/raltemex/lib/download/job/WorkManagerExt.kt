/*
 * Turns a DownloadJobRequest into one-time WorkManager work for DownloadsJetpackWorker, carrying
 * the event params as input data, the download id and the event tag as work tags, an optional
 * start delay and a network constraint.
 */
package com.raltemex.lib.download.job

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import com.raltemex.lib.bus.Event
import com.raltemex.lib.bus.Params
import java.util.Date
import java.util.concurrent.TimeUnit

internal fun DownloadJobRequest.toWorkRequest(): WorkRequest {
    val params = event.params
    val builder = OneTimeWorkRequest
            .Builder(DownloadsJetpackWorker::class.java)
            .setInputData(params.toData())
    // A missing local-download-id throws, so no work is built without an id that cancelAll can
    // target.
    val downloadId = params.getString("local-download-id")
            ?: throw IllegalStateException("downloadId is missing in the event extras")
    builder.addTag(downloadId)
    // DownloadsJetpackWorker reads the event tag back from the "tag:" work tag.
    builder.addTag("tag:" + event.tag)
    executeAt?.let {
        // The delay is the target time minus now; a date 5000 ms ahead gives a 5000 ms delay.
        builder.setInitialDelay(it.time - Date().time, TimeUnit.MILLISECONDS)
    }
    val constraints = Constraints.Builder()
            .setRequiredNetworkType(requiresNetwork.toNetworkType())
            .build()
    builder.setConstraints(constraints)
    return builder.build()
}

/**
 * The default code 3 falls into else and yields CONNECTED.
 */
internal fun Int.toNetworkType() = when (this) {
    1 -> NetworkType.UNMETERED
    4 -> NetworkType.NOT_REQUIRED
    else -> NetworkType.CONNECTED
}

internal fun Params.toEvent(tag: String): Event =
        Event.builder().setParams(this).setTag(tag).build()
