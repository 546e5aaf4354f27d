/*
 * Identifies an offline classic license only by its content file uri, whose UTF-8 bytes form
 * value, and removal dispatches back to the service.
 */
package com.raltemex.lib.download.drm

data class ClassicOfflineLicense(
    val contentFilePathUri: String
) : OfflineLicense() {

    override fun value(): ByteArray {
        return contentFilePathUri.toByteArray()
    }

    override fun removeOfflineLicense(service: LicenseAcquisitionService) {
        service.removeOfflineLicenseInternal(this)
    }
}
