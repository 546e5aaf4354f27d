/*
 * Maps a local download to network EventRequest objects for progress, generic state events and
 * variant verification. Progress requests and non-create generic requests identify the download by
 * its remote id, and checkNotNull throws IllegalStateException when remoteId is null. Create and
 * verify requests use the variant's asset id, its packaging task id and the device code instead,
 * so they need no remote id.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.net.EventRequest
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.info.DeviceInfo

open class EventRequestFactory(private val deviceInfo: DeviceInfo) {

    open fun progressEvent(download: LocalDownload, progress: Int): EventRequest =
        EventRequest.Progress(download.userId, checkNotNull(download.remoteId), progress)

    /**
     * @param type the `create` event gets its own request
     */
    @Suppress("VariableNaming", "BlockingMethodInNonBlockingContext")
    open fun genericEvent(download: LocalDownload, type: String): EventRequest = when (type) {
        "create" -> {
            // Only the exact type string "create" takes this branch. Any other string, including
            // other casings, becomes a Generic request with the type passed through unchanged.
            val variant = download.localVariant
            EventRequest.Create(
                userId = download.userId,
                assetId = variant.assetId,
                deviceCode = deviceInfo.code,
                packagingTaskId = variant.packagingTaskId
            )
        }
        else -> EventRequest.Generic(download.userId, checkNotNull(download.remoteId), type)
    }

    /**
     * This is variant specific event request (it's not really download related)
     */
    open fun verifyEventRequest(download: LocalDownload): EventRequest =
        download.localVariant.run {
            EventRequest.Verify(
                userId = download.userId,
                assetId = assetId,
                deviceCode = deviceInfo.code,
                packagingTaskId = packagingTaskId
            )
        }
}
