/*
 * Wraps another to-domain mapper so that a download it cannot classify still comes out as a
 * LocalDownload. When the delegate throws InvalidClientDownloadState, a ClientErrorDownload is
 * built from the same ApiHolder instead. Mapping in the other direction is not supported.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.ClientErrorDownload
import com.raltemex.lib.download.client.LocalDownload

/**
 * Maps a download with the delegate; when the download is in an invalid state, it is mapped to
 * a client error download instead.
 *
 */
internal class IncorrectStateHandlerMapper(delegate: ToDomainEntityMapper<out LocalDownload?, in ApiHolder>) : CollectionEntityMapper<LocalDownload, ApiHolder>() {
    private val delegate: ToDomainEntityMapper<LocalDownload, ApiHolder>

    init {
        // Unchecked cast that narrows the out-projected delegate so its result can be used
        // directly as a LocalDownload.
        this.delegate = delegate as ToDomainEntityMapper<LocalDownload, ApiHolder>
    }

    override fun toDataEntity(domainEntity: LocalDownload): ApiHolder {
        throw UnsupportedOperationException("This mapping is not supported!")
    }

    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        var download: LocalDownload
        try {
            // Only InvalidClientDownloadState is caught; any other exception from the delegate
            // propagates to the caller.
            download = delegate.toDomainEntity(dataEntity)
        } catch (state: InvalidClientDownloadState) {
            val builder = ClientErrorDownload.Builder()
            // Shared fields are copied from the ApiHolder before the fixed error code and message
            // are set.
            CommonLocalDownloadMapper.mapFields(builder, dataEntity)
            builder.code = "download-illegal-state"
            builder.localizedMessage = "Download end up to be in incorrect state"
            download = builder.build()
        }

        return download
    }
}
