/*
 * Turns an AssetData into a DownloadData, adding the device code from the injected DeviceInfo.
 */
package com.raltemex.lib.download.drm

import com.raltemex.lib.download.ToDataEntityMapper
import com.raltemex.lib.info.DeviceInfo

/**
 * Mapper for converting domain data into data entity.
 */
class DownloadDataMapper(private
        val deviceInfo: DeviceInfo
) : ToDataEntityMapper<AssetData, DownloadData> {
    /**
     * deviceInfo.code is read on each call.
     */
    override fun toDataEntity(domainEntity: AssetData) =
        DownloadData(domainEntity.assetId, domainEntity.variantId, deviceInfo.code)
}
