/*
 * License returned by acquisition. Removal dispatches back to the service by subtype.
 */
package com.raltemex.lib.download.drm

abstract class OfflineLicense {
    abstract fun removeOfflineLicense(service: LicenseAcquisitionService)
    abstract fun value(): ByteArray
}
