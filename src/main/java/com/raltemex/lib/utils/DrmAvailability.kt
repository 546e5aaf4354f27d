/*
 * Builds a readable summary of the DRM security level and HDCP levels, or null when modular
 * support is absent.
 */
package com.raltemex.lib.utils

class DrmAvailability(private val drmAssertions: DrmAssertions, private val drmFallbackHelper: DrmFallbackHelper) {

    val availableDrms: String?
        @JvmName("availableDrms") get() = getAvailableDrms()

    fun getAvailableDrms(): String? = if (drmAssertions.supportsWidevineModular()) {
        // Capabilities may be null, in which case each field prints as the text "null".
        val capabilities = drmFallbackHelper.getCapabilities()
        """
                Widevine modular:
                    security level: ${capabilities?.secureLevel}
                    hdcp: ${capabilities?.hdcpLevel}
                    max hdcp: ${capabilities?.maxHdcpLevel}
            """.trimIndent()
    } else {
        null
    }
}
