package com.raltemex.lib.download.drm

/**
 * DRM protected asset with its license request and license type.
 */
data class DrmAsset(
    val uri: String,
    val licenseRequest: String,
    var licenseType: LicenseType
) {

    /**
     * Supported license types.
     */
    enum class LicenseType(val value: Int) {
        /**
         * BOTH's 3 equals STREAMING's 1 or-ed with LOCAL's 2.
         */
        STREAMING(1),
        LOCAL(2),
        BOTH(3)
    }
}
