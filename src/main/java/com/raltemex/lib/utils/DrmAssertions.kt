/*
 * Answers two DRM support questions, each computed lazily and cached for the object's lifetime.
 * The modular check asks MediaDrm about a scheme UUID unless the device name matches one excluded
 * device. The classic check looks for either of two plugin library paths.
 */
package com.raltemex.lib.utils

import android.media.MediaDrm
import android.os.Build
import java.io.File
import java.util.UUID

class DrmAssertions {

    private val widevineModularSupported by lazy {
        // The excluded device short-circuits before MediaDrm is consulted.
        if (shouldDisableWidevineModular()) {
            return@lazy false
        }
        MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)
    }

    private fun shouldDisableWidevineModular(): Boolean {
        val device = Build.DEVICE
        // Compared case-insensitively, and an empty device name never matches.
        return !TextUtils.isEmpty(device) && device.equals("tecno-a7", ignoreCase = true)
    }

    fun supportsWidevineModular() = widevineModularSupported

    /**
     * Widevine Classic is served by the DRM framework plugin, present only where the vendor ships it.
     */
    fun supportsWidevineClassic() = widevineClassicSupported

    private val widevineClassicSupported by lazy {
        // True as soon as any listed path exists.
        WIDEVINE_CLASSIC_PLUGINS.any { File(it).exists() }
    }

    companion object {
        private val WIDEVINE_UUID = UUID(-1301668207276963122L, -6645017420763422227L)
        private val WIDEVINE_CLASSIC_PLUGINS = listOf(
            "/system/vendor/lib/drm/libdrmwvmplugin.so",
            "/vendor/lib/drm/libdrmwvmplugin.so"
        )
    }
}
