/*
 * Wraps another ApiHolder-to-LocalDownload mapper. When that mapper throws ContentDirError, this
 * one returns a ClientErrorDownload carrying a localized storage message instead.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.ClientErrorDownload
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.downloader.ContentDirError

/**
 * Mapper wrapper that is able handle ContentDirError and map errors to ClientErrorDownload with localized message.
 */
internal class ContentDirErrorHandlerMapper(
    private val delegate: ToDomainEntityMapper<LocalDownload, ApiHolder>,
    private val localizedMessages: LocalizedMessages
) : ToDomainEntityMapper<LocalDownload, ApiHolder> {

    /**
     * The when covers each ContentDirError subtype. A missing shared storage gets one message, and
     * a failure to create either directory gets the other.
     */
    private fun mapErrorToLocalizedMessage(error: ContentDirError): String =
        when(error) {
            is ContentDirError.SharedStorageNotAvailable ->
                localizedMessages.notAvailableStorage
            is ContentDirError.CanNotCreateDataDir,
            is ContentDirError.CanNotCreateDownloadDir ->
                localizedMessages.notReachableStorage
        }

    /**
     * Only ContentDirError is caught, so other exceptions from the delegate still propagate. A
     * caught error becomes a ClientErrorDownload that keeps the common fields and has the code
     * "storage-error".
     */
    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload =
        try {
            delegate.toDomainEntity(dataEntity)
        } catch (e: ContentDirError) {
            ClientErrorDownload.Builder().apply {
                CommonLocalDownloadMapper.mapFields(this, dataEntity)
                this.code = "storage-error"
                this.localizedMessage = mapErrorToLocalizedMessage(e)
            }.build()
        }
}
