package com.raltemex.lib.download.drm

/**
 * DRM offline licence. [keySetId] represents response to [LicenseAcquisitionService.acquireOfflineLicense] call.
 */
class ModularOfflineLicense(private val keySetId: ByteArray) : OfflineLicense() {

    /**
     * Dispatches back so the service receives this typed license. The key set id stays private,
     * and value() only returns copies.
     */
    override fun removeOfflineLicense(service: LicenseAcquisitionService) {
        service.removeOfflineLicenseInternal(this)
    }

    /**
     * Returns a copy of the key set id.
     */
    override fun value(): ByteArray = keySetId.clone()
}
