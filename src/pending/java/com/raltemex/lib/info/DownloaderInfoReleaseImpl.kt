/*
 * Chooses the downloader name for release builds from the device's Widevine modular and classic
 * support and its whitelist status.
 */
package com.raltemex.lib.info

import com.raltemex.lib.utils.DrmAssertions

/**
 * Implementation for release builds
 *
 */
class DownloaderInfoReleaseImpl(
    private val drmAssertions: DrmAssertions,
    private val widevineModularWhitelist: WidevineModularWhitelist
) : DownloaderInfo() {
    override fun impl(): String {
        val isQualified = widevineModularWhitelist.isDeviceWhitelisted()
        val supportsModular = drmAssertions.supportsWidevineModular()
        val supportsClassic = drmAssertions.supportsWidevineClassic()

        // A whitelisted device with modular support gets "new"; without whitelisting, classic
        // support pulls it to "legacy", so a device supporting both but not whitelisted gets
        // "legacy".
        return when {
            supportsModular && isQualified -> "new"
            !supportsModular || supportsClassic -> "legacy"
            else -> "new" // Widevine modular without classic on a device that isn't whitelisted
        }
    }
}
