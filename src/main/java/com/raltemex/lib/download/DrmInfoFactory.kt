package com.raltemex.lib.download

import com.raltemex.lib.download.client.DrmInfo
import com.raltemex.lib.download.store.LocalDownload

/**
 * Factory for DRM instances.
 */
object DrmInfoFactory {

    /**
     * Creates [DrmInfo.WvnModular] from the offline license id of the [download].
     */
    fun create(download: LocalDownload): DrmInfo {
        // A missing offline license id means the download is not ready, so this throws instead of
        // returning an empty DrmInfo.
        val offlineLicenseId = download.offlineLicenseId
                ?: throw IllegalStateException("Could not create license for download that is not in 'ready' state")
        return DrmInfo.WvnModular(offlineLicenseId)
    }
}
