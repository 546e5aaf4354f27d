/*
 * Turns the DRM and HDCP capability values into "name=value" strings. toList always returns three
 * entries in a fixed order.
 */
package com.raltemex.lib.utils

data class DrmRestrictionsCapabilities(
        val secureLevel: String? = null,
        val hdcpLevel: String? = null,
        val maxHdcpLevel: String? = null
) {
    fun toList(): List<String> {
        return ArrayList<String>().apply {
            // A null level is appended as the text "null", for example "hdcp_level=null", rather
            // than being left out.
            add(CAPABILITY_SECURITY_LEVEL + secureLevel)
            add(CAPABILITY_HDCP_LEVEL + hdcpLevel)
            add(CAPABILITY_MAX_HDCP_LEVEL + maxHdcpLevel)
        }
    }

    companion object {
        private const val CAPABILITY_SECURITY_LEVEL = "wm_security_level="
        private const val CAPABILITY_HDCP_LEVEL = "hdcp_level="
        private const val CAPABILITY_MAX_HDCP_LEVEL = "hdcp_max_level="
    }
}
