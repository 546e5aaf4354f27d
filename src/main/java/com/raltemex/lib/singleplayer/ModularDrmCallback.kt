package com.raltemex.lib.singleplayer

import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.raltemex.lib.singleplayer.entity.LicenseRequest2

/**
 * Extends ExoPlayer's MediaDrmCallback, so instances serve both provisioning and key requests.
 */
interface ModularDrmCallback : MediaDrmCallback {

    /**
     * Creates DRM callbacks either for a license request or for an already known key id.
     */
    interface Factory {

        fun createLicenseDrm(licenseRequest: LicenseRequest2): ModularDrmCallback

        fun createKeyDrm(keyId: ByteArray): ModularDrmCallback
    }
}
