/*
 * Converts between the DownloadFile domain value and its Realm row in both directions, copying id,
 * sourceUri, path and downloadId one to one.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.CollectionEntityMapper

internal object DownloadFileMapper : CollectionEntityMapper<DownloadFile, DownloadFileRealmObject>() {

    override fun toDataEntity(downloadFile: DownloadFile): DownloadFileRealmObject {

        return DownloadFileRealmObject().apply {
            id = downloadFile.id
            sourceUri = downloadFile.sourceUri
            path = downloadFile.path
            downloadId = downloadFile.downloadId
        }
    }

    override fun toDomainEntity(dataEntity: DownloadFileRealmObject): DownloadFile {
        // Each nullable column is asserted with !!, so reading a stored row that lacks any of the
        // four fields throws a NullPointerException here.
        return DownloadFile(
            id = dataEntity.id!!,
            sourceUri = dataEntity.sourceUri!!,
            path = dataEntity.path!!,
            downloadId = dataEntity.downloadId!!
        )
    }
}
