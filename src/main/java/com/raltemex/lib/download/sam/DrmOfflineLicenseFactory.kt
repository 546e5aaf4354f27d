/*
 * Rebuilds a modular offline license handle from a download's stored license id, and returns null
 * when the download has no id.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.drm.ModularOfflineLicense
import com.raltemex.lib.download.drm.OfflineLicense
import com.raltemex.lib.download.store.LocalDownload

class DrmOfflineLicenseFactory {
    fun createLicense(download: LocalDownload): OfflineLicense? =
        download.offlineLicenseId
            ?.let {
                ModularOfflineLicense(it)
            }
}
