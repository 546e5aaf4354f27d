/*
 * Folds the infos of a download's files into one DownloadContentState, measured against the number
 * of files the download needs.
 */
package com.raltemex.lib.download.downloader

import rx.functions.Func1

/**
 * Transform the list of the [DownloadFileInfo] items to [DownloadContentState].
 */
internal class FilesToState(
    private val needToDownload: Int,
    private val downloadId: String
) : Func1<Collection<DownloadFileInfo>, DownloadContentState> {
    override fun call(files: Collection<DownloadFileInfo>): DownloadContentState =
        when {
            // With no expected files or no infos yet, the state is pending and nothing is
            // accumulated.
            needToDownload == 0 || files.isEmpty() -> DownloadContentState.buildPendingState(downloadId)
            else -> {
                val accumulated = AccumulatedFilesState.create(files, needToDownload)

                // The order of checks is failed, then paused, then completed, then running, so one
                // failed file makes the whole download an error even if others are paused.
                if (accumulated.failedCount > 0) {
                    DownloadContentState.buildErrorState(downloadId)
                } else if (accumulated.pausedCount > 0) {
                    DownloadContentState.buildPausedState(downloadId, accumulated.progress, accumulated.pauseReason)
                } else if (needToDownload == accumulated.completedCount) {
                    DownloadContentState.buildCompletedState(downloadId)
                } else {
                    DownloadContentState.buildRunningState(downloadId, accumulated.progress)
                }
            }
        }
}
