/*
 * Converts a stored LocalNotification into the client-side DownloadNotification. It copies the
 * title, description and icon URI unchanged, in constructor order, and as a stateless object it
 * can be shared freely.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.DownloadNotification
import com.raltemex.lib.download.store.LocalNotification

object DownloadNotificationMapper : ToDomainEntityMapper<DownloadNotification, LocalNotification> {

    override fun toDomainEntity(dataEntity: LocalNotification): DownloadNotification =
        DownloadNotification(
            dataEntity.title,
            dataEntity.description,
            dataEntity.iconUri
        )
}
