/*
 * Applies a single change to a stored download through the DAO of DownloadsDatabase. It returns
 * the download as it stands afterwards, mapped to a LocalDownload by LocalDownloadMapper. Each DAO
 * call here returns the updated Room aggregate. Every method asserts that result is non-null, so a
 * null result shows up as a NullPointerException.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.room.DownloadsDatabase
import java.util.Date

class LocalDownloadUpdateActions(
    private val downloadsDatabase: DownloadsDatabase
) {

    fun addError(
        downloadId: String,
        downloadError: DownloadError
    ): LocalDownload {
        val afterInsert =
            downloadsDatabase.localDownloadDao()
                .addError(downloadId, DownloadErrorMapper.toDataEntity(downloadError))
        return LocalDownloadMapper.toDomainEntity(afterInsert!!)
    }

    /**
     * Stores the current time, in epoch milliseconds, as the handled time of the given error on
     * the given download.
     */
    fun markErrorAsHandled(downloadId: String, errorId: String): LocalDownload {
        val afterUpdate = downloadsDatabase.localDownloadDao()
            .updateHandleAt(downloadId, errorId, Date().time)
        return LocalDownloadMapper.toDomainEntity(afterUpdate!!)
    }

    fun updateDownloadState(downloadId: String, newState: String): LocalDownload {
        val updatedDownload = downloadsDatabase.localDownloadDao()
            .updateState(downloadId, newState)
        return LocalDownloadMapper.toDomainEntity(updatedDownload!!)
    }

    fun updateOfflineLicense(downloadId: String, license: ByteArray): LocalDownload {
        val updatedDownload = downloadsDatabase.localDownloadDao()
            .updateLicense(downloadId, license)
        return LocalDownloadMapper.toDomainEntity(updatedDownload!!)
    }

    fun updateRemoteId(downloadId: String, remoteId: String): LocalDownload {
        val updatedDownload = downloadsDatabase.localDownloadDao().updateRemoteId(downloadId, remoteId)
        return LocalDownloadMapper.toDomainEntity(updatedDownload!!)
    }

    /**
     * Takes only the variant, with no download id. The variant is converted by LocalVariantMapper
     * before the DAO writes it.
     */
    fun updateVariantData(variant: LocalVariant): LocalDownload {
        val updatedDownload = downloadsDatabase.localDownloadDao()
            .updateVariantData(LocalVariantMapper.toDataEntity(variant))
        return LocalDownloadMapper.toDomainEntity(updatedDownload!!)
    }
}
