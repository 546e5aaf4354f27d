/*
 * Routes classic license acquisition and removal to ClassicAcquisitionService and rejects every
 * modular call with IllegalStateException.
 */
package com.raltemex.lib.download.drm

class PreJellyBeanLicenseAcquisitionService(private val classicService: ClassicAcquisitionService) : LicenseAcquisitionService() {

    override fun removeOfflineLicenseInternal(license: ClassicOfflineLicense) {
        classicService.removeLicense(license)
    }

    override fun removeOfflineLicenseInternal(license: ModularOfflineLicense) {
        throw IllegalStateException("Can not use modular API on sdk lower then API 18")
    }

    override fun acquireOfflineLicenseInternal(request: ClassicLicenseRequest): OfflineLicense {
        classicService.acquireOfflineLicense(request)
        // The returned license keeps only the file uri of the request, which later identifies the
        // content when the license is removed.
        return ClassicOfflineLicense(request.fileUri)
    }

    override fun acquireOfflineLicenseInternal(request: ModularLicenseRequest): OfflineLicense {
        throw IllegalStateException("Can not use modular API on sdk lower then API 18")
    }
}
