package com.raltemex.lib.info

import com.raltemex.lib.utils.DrmAssertions

/**
 * Consumes a [DownloaderInfo] delegate, but modifies [downloader]
 * to support legacy downloader for Widevine classic only devices.
 */
class ClassicFirstDownloaderInfo(private val drmAssertions: DrmAssertions,
                                 private val delegate: DownloaderInfo) : DownloaderInfo() {
    override val downloader: String
        get() {
            val supportsWidevineModular = drmAssertions.supportsWidevineModular()
            val supportsWidevineClassic = drmAssertions.supportsWidevineClassic()

            // Only a device with Classic but no Modular is forced to legacy. In every other case
            // the delegate decides, e.g. both supported → delegate.
            return if (supportsWidevineModular || !supportsWidevineClassic) delegate.downloader
            else "legacy"
        }
}
