/*
 * Builds the shared parameter map attached to each download analytics event from the local
 * download, device info, an optional remote download lookup and battery state. Besides returning
 * that map, it writes the local state and battery flags into the caller's extras map, so a caller
 * that passes extras ends up with two filled maps to send.
 */
package com.raltemex.lib.download.event

import com.raltemex.lib.download.event.DownloadEvents.IDLE_MODE
import com.raltemex.lib.download.event.DownloadEvents.LOCAL_DOWNLOAD_ID
import com.raltemex.lib.download.event.DownloadEvents.POWER_SAVE_MODE
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.info.BatteryInfo
import com.raltemex.lib.info.InfoProvider

import java.util.HashMap

open class DownloadDataCollector(
    private val remoteDownloadStore: RemoteDownloadStore,
    private val infoProvider: InfoProvider,
    private val batteryInfo: BatteryInfo
) {

    open fun collect(
        download: LocalDownload,
        reason: String? = null,
        byUser: Boolean = false,
        message: String? = null,
        extras: MutableMap<String, Any?>? = null
    ): Map<String, Any?> {
        val downloadId = download.id
        val deviceCode = infoProvider.getDeviceInfo().code
        val assetId = download.localVariant.assetId
        val encoding = download.encodingFormat

        val params: MutableMap<String, Any?> = HashMap()
        params[LOCAL_DOWNLOAD_ID] = downloadId
        params["device_code"] = deviceCode
        params["asset_id"] = assetId
        params["encoding"] = encoding
        params["by_user"] = byUser
        message?.let {
            params["message"] = it
        }

        if (byUser) {
            params["deleted_by"] = "button"
        }

        // Remote state and id are added only when the download has a remote id; if the store finds
        // no record, state is still put, as null, rather than left out.
        download.remoteId?.let { remoteId ->
            val remoteDownload = remoteDownloadStore.findByRemoteId(remoteId)
            params["state"] = remoteDownload?.state
            params["download_id"] = remoteId
        }

        // Mutates the caller's map, not params; a null extras skips these three entries entirely.
        extras?.apply {
            put("local_state", download.localState)
            put(IDLE_MODE, batteryInfo.isDeviceIdleMode)
            put(POWER_SAVE_MODE, batteryInfo.isPowerSaveModeEnabled)
        }

        reason?.let {
            params["reason"] = it
        }

        return params
    }
}
