/*
 * Maps one parsed RemoteDownloadItem onto the store-side RemoteDownload, copying fields one for
 * one in constructor order.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.download.ToDomainCollectionEntityMapper
import com.raltemex.lib.download.store.RemoteDownload

internal object RemoteDownloadMapper : ToDomainCollectionEntityMapper<RemoteDownload,
    RemoteDownloadItem>() {

  /**
   * A missing events list becomes an empty list, so RemoteDownload always receives a non-null
   * list; every other nullable field passes through as it is.
   */
  override fun toDomainEntity(
    dataEntity: RemoteDownloadItem
  ) = RemoteDownload(
      dataEntity.id,
      dataEntity.userId,
      dataEntity.assetId,
      dataEntity.deviceId,
      dataEntity.state,
      dataEntity.progress,
      dataEntity.createdAt,
      dataEntity.updatedAt,
      dataEntity.expiresAt,
      dataEntity.availableEvents.orEmpty(),
      dataEntity.viewValidity
  )
}
