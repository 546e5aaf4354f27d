/*
 * Combines the per-file states of one multi-file download into a single summary. create walks the
 * files once, counting successful, failed and paused entries, summing progress and tallying pause
 * reasons. It then derives the average progress and the most frequent pause reason.
 */
package com.raltemex.lib.download.downloader

import android.app.DownloadManager
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 *  Cumulate tasks state for statistics.
 *
 * @param completedCount count of tasks in STATUS_SUCCESS status
 * @param pausedCount count of tasks in STATUS_PAUSED status
 * @param failedCount count of tasks in STATUS_FAILED status
 * @param progress cumulative progress from all tasks
 * @param pauseReason most common pause reason
 */
internal class AccumulatedFilesState(
        val completedCount: Int,
        val pausedCount: Int,
        val failedCount: Int,
        val progress: Int,
        val pauseReason: Int
) {

    companion object {
        /** Create accumulated state   */
        @JvmStatic
        fun create(files: Collection<DownloadFileInfo>, expectedFiles: Int): AccumulatedFilesState {
            val completedCount = AtomicInteger(0)
            val pausedCount = AtomicInteger(0)
            val failedCount = AtomicInteger(0)
            var progressSum = 0
            val reasonsCounter: MutableMap<Int, Int> = HashMap()

            // Statuses other than the three handled below fall into no counter but still add their
            // progress.
            files.forEach { fi ->
                when (fi.status) {
                    DownloadManager.STATUS_SUCCESSFUL -> completedCount.incrementAndGet()
                    DownloadManager.STATUS_FAILED -> {
                        // A failure with HTTP 404 is counted as completed rather than failed.
                        if (fi.errorReason == HttpURLConnection.HTTP_NOT_FOUND) {
                            completedCount.incrementAndGet()
                        } else {
                            failedCount.incrementAndGet()
                        }
                    }
                    DownloadManager.STATUS_PAUSED -> {
                        reasonsCounter[fi.pauseReason] = (reasonsCounter[fi.pauseReason] ?: 0) + 1
                        pausedCount.incrementAndGet()
                    }
                }

                progressSum += fi.progress
            }


            // Stays -1 when no file is paused. Because only a strictly larger count replaces the
            // current pick, a tie keeps whichever reason the HashMap yields first.
            var mostCommonReason = -1
            var maxCount = 0
            for ((reason, count) in reasonsCounter) {
                if (count > maxCount) {
                    mostCommonReason = reason
                    maxCount = count
                }
            }

            // Progress is divided by expectedFiles rather than files.size, so files not yet
            // reported count as 0. For example, progress of 100 and 50 with expectedFiles 3 gives
            // 150 / 3 = 50 by integer division. A zero divisor yields 0.
            return AccumulatedFilesState(
                    completedCount.get(),
                    pausedCount.get(),
                    failedCount.get(),
                    if (expectedFiles == 0) 0 else progressSum / expectedFiles,
                    mostCommonReason)
        }
    }
}
