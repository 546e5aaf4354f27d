/*
 * Converts LocalVariant objects to and from the Room entity by copying each field one to one. On
 * the way out, the nested Restrictions is flattened into two nullable columns, and on the way back
 * it is rebuilt from them.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.EntityMapper
import com.raltemex.lib.download.room.localVariant.LocalVariantRoomEntity

object LocalVariantMapper : EntityMapper<LocalVariant, LocalVariantRoomEntity> {

    override fun toDataEntity(domainEntity: LocalVariant): LocalVariantRoomEntity =
        LocalVariantRoomEntity(
            id = domainEntity.id,
            packagingTaskId = domainEntity.packagingTaskId,
            encodingPackage = domainEntity.encodingPackage,
            assetId = domainEntity.assetId,
            videoId = domainEntity.videoId,
            url = domainEntity.url,
            pssh = domainEntity.pssh,
            size = domainEntity.size,
            restrictionsHdcpLevel = domainEntity.restrictions?.hdcpLevel,
            restrictionsSecurityLevel = domainEntity.restrictions?.securityLevel,
            localDownloadId = domainEntity.localDownloadId
        )

    override fun toDomainEntity(dataEntity: LocalVariantRoomEntity): LocalVariant {
        // Restrictions is rebuilt only when at least one column is non-null, so a
        // Restrictions(null, null) written earlier reads back as null, not as an empty object.
        val restrictions = if (dataEntity.restrictionsHdcpLevel == null && dataEntity.restrictionsSecurityLevel == null) null
        else LocalVariant.Restrictions(securityLevel = dataEntity.restrictionsSecurityLevel, hdcpLevel = dataEntity.restrictionsHdcpLevel)
        return LocalVariant(
            id = dataEntity.id,
            packagingTaskId = dataEntity.packagingTaskId,
            encodingPackage = dataEntity.encodingPackage,
            assetId = dataEntity.assetId,
            videoId = dataEntity.videoId,
            url = dataEntity.url,
            pssh = dataEntity.pssh,
            size = dataEntity.size,
            restrictions = restrictions,
            localDownloadId = dataEntity.localDownloadId
        )
    }

}
