package com.raltemex.lib.info

import com.raltemex.lib.utils.DrmAssertions

/**
 * Consumes [WidevineModularWhitelist] to build the downloader
 * which is compatible with the Widevine DRM system.
 *
 * If device supports Widevine Modular and its Manufacturer##Model is contained in
 * Whitelist, use modular. In all other cases, use whatever level of Widevine is present.
 */
class DrmAwareDownloaderInfo(private val drmAssertions: DrmAssertions,
                             private val widevineModularWhitelist: WidevineModularWhitelist) : DownloaderInfo() {

    override val downloader: String
        get() {
            val deviceWhitelisted = widevineModularWhitelist.isDeviceWhitelisted()
            val supportsWidevineModular = drmAssertions.supportsWidevineModular()
            val supportsWidevineClassic = drmAssertions.supportsWidevineClassic()

            // New requires Modular plus either a whitelisted device or no Classic. E.g. Modular
            // and Classic on an unlisted device → legacy. Without Modular → always legacy.
            return if (supportsWidevineModular && deviceWhitelisted
                    || supportsWidevineModular && !supportsWidevineClassic)
                "new"
            else "legacy"
        }
}
