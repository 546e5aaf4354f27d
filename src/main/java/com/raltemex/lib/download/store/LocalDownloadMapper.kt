package com.raltemex.lib.download.store

import com.raltemex.lib.download.CollectionEntityMapper
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoom
import com.raltemex.lib.download.room.localDownload.LocalDownloadRoomEntity
import java.util.Date

object LocalDownloadMapper : CollectionEntityMapper<LocalDownload, LocalDownloadRoom>() {

    override fun toDataEntity(domainEntity: LocalDownload): LocalDownloadRoom {
        val variant = LocalVariantMapper.toDataEntity(domainEntity.localVariant)
        val errors = DownloadErrorMapper.toDataEntityList(domainEntity.errors)
        // Dates are stored as epoch milliseconds from Date.time. The license goes in through
        // offlineLicenseId, the only public way to reach the private licenseId, and it hands over
        // a clone of the array.
        val download = LocalDownloadRoomEntity(
            id = domainEntity.id,
            createdAt = domainEntity.createdAt.time,
            updatedAt = domainEntity.updatedAt.time,
            remoteId = domainEntity.remoteId,
            userId = domainEntity.userId,
            masterUserId = domainEntity.masterUserId,
            localState = domainEntity.localState,
            licenseKeyId = domainEntity.offlineLicenseId
        )
        return LocalDownloadRoom(
            download = download,
            variant = variant,
            errors = errors
        )
    }

    override fun toDomainEntity(dataEntity: LocalDownloadRoom): LocalDownload {
        val createdAt = Date(dataEntity.download.createdAt)
        val updatedAt = Date(dataEntity.download.updatedAt)
        val variant = LocalVariantMapper.toDomainEntity(dataEntity.variant)
        val errors = DownloadErrorMapper.toDomainEntityList(dataEntity.errors)
        // encodingFormat and codec are not read from storage, so every mapped download gets the
        // same two literals. A null stored localState makes this throw a NullPointerException.
        return LocalDownload(
            id = dataEntity.download.id,
            localVariant = variant,
            remoteId = dataEntity.download.remoteId,
            userId = dataEntity.download.userId,
            masterUserId = dataEntity.download.masterUserId,
            licenseId = dataEntity.download.licenseKeyId,
            createdAt = createdAt,
            updatedAt = updatedAt,
            encodingFormat = "mpd_widevine_modular",
            codec = "H.264",
            errors = errors,
            localState = dataEntity.download.localState!!
        )
    }
}
