package com.raltemex.lib.download.drm

/**
 * These strings are sent as keys in DrmInfoRequest. Changing a value changes the key the DRM
 * plugin receives.
 */
object DrmConstants {
    /**
     * Key to pass the file descriptor of a local asset.
     */
    const val DESCRIPTOR_KEY = "FileDescriptorKey"

    object Widevine {
        /**
         * Key to specify widevine classic URL.
         */
        const val SERVER_KEY = "WVDRMServerKey"
        /**
         * Key to specify widevine portal.
         */
        const val PORTAL_KEY = "WVPortalKey"
        /**
         * Key to specify device ID.
         */
        const val DEVICE_ID_KEY = "WVDeviceIDKey"
        /**
         * Key to specify uri of asset.
         */
        const val ASSET_URI_KEY = "WVAssetURIKey"
        /**
         * Key to specify license type (streaming or offline).
         */
        const val LICENSE_TYPE_KEY = "WVLicenseTypeKey"
        /**
         * Key to specify user data (JSON object).
         */
        const val USER_DATA_KEY = "WVCAUserDataKey"
    }
}
