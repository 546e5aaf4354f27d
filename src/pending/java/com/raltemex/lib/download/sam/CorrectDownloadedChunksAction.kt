/*
 * Reads the local download id from the action params and asks the downloader for info on every
 * file stored under that download. Each info is path-corrected where it reports that need, then
 * logged as a finished file, and the action ends by terminating.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.ActionParams
import com.raltemex.lib.download.downloader.Downloader
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.event.FileLogData
import com.raltemex.lib.download.store.DownloadFileStore

/**
 * Corrects paths to downloaded files where a correction is needed
 * and logs every downloaded file of the download as finished.
 *
 * @see Downloader.getFileInfoList
 */
class CorrectDownloadedChunksAction(
    private val fileStore: DownloadFileStore,
    private val downloader: Downloader,
    private val logger: DownloadEventLogger
) : ParametrizedAction() {

    override fun perform(actionParams: ActionParams): Action {
        val localDownloadId = actionParams.requireString("local-download-id")

        val fileIds = fileStore.findByDownloadId(localDownloadId)
            .ids()
        val fileInfoList = downloader.getFileInfoList(fileIds)
        for (info in fileInfoList) {
            var fileInfo = info
            if (fileInfo.needsCorrection()) {
                // The corrected info replaces the loop variable so the logged path is the
                // corrected one; the file store itself is not written here.
                fileInfo = fileInfo.correctFilePath()
            }
            val fileInfoData = FileLogData(fileInfo.pathToFile, fileInfo.fileSource)
            logger.logFilesDownloadFinished(localDownloadId, fileInfoData)
        }
        return Action.TERMINATE
    }
}
