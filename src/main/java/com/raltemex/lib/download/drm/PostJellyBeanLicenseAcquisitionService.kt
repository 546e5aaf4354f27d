/*
 * Adapts the modular acquisition service to LicenseAcquisitionService by wrapping each returned
 * key set id in a ModularOfflineLicense.
 */
package com.raltemex.lib.download.drm

internal class PostJellyBeanLicenseAcquisitionService(
    private val modularService: ModularAcquisitionService,
) : LicenseAcquisitionService() {

    override fun acquireOfflineLicenseInternal(request: ModularLicenseRequest): OfflineLicense {
        return ModularOfflineLicense(modularService.acquireOfflineLicense(request))
    }

    override fun removeOfflineLicenseInternal(license: ModularOfflineLicense) {
        // intentionally does nothing
    }
}
