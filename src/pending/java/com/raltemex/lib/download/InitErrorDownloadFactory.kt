/*
 * Creates InitErrorDownload values for three setup failures: insufficient space, unavailable
 * shared storage and failure to create the download directory. Each public method pairs a message
 * from LocalizedMessages with the matching Type. createError then takes the local download id, the
 * asset id of the download variant and the user id from the task.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DownloadTask
import com.raltemex.lib.download.client.InitErrorDownload
import com.raltemex.lib.download.client.InitErrorDownload.Type

class InitErrorDownloadFactory(private val localizedMessages: LocalizedMessages) {

    fun insufficientSpaceError(task: DownloadTask): InitErrorDownload =
        createError(task, localizedMessages.notEnoughSpace, Type.INSUFFICIENT_SPACE)

    fun sharedStorageNotAvailableError(task: DownloadTask): InitErrorDownload =
        createError(task, localizedMessages.notAvailableStorage, Type.STORAGE_NOT_AVAILABLE)

    fun canNotCreateDownloadDirError(task: DownloadTask): InitErrorDownload =
        createError(task, localizedMessages.notReachableStorage, Type.DOWNLOAD_DIR_CREATION_FAILURE)

    /**
     * The argument order must match InitErrorDownload's constructor: ids first, then the message
     * and type.
     */
    private fun createError(task: DownloadTask, message: String, type: Type): InitErrorDownload =
        InitErrorDownload(
            task.localDownloadId,
            task.downloadVariant.assetId,
            task.userId,
            message,
            type
        )
}
