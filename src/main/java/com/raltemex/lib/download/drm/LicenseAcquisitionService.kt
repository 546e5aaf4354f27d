package com.raltemex.lib.download.drm

/**
 * This class is responsible for acquiring offline licenses for given [LicenseRequest].
 * @see acquireOfflineLicense
 */
abstract class LicenseAcquisitionService {

    /**
     * Reached only through LicenseRequest.acquireOfflineLicense, which picks this overload for its
     * own type.
     */
    abstract fun acquireOfflineLicenseInternal(request: ModularLicenseRequest): OfflineLicense

    abstract fun removeOfflineLicenseInternal(license: ModularOfflineLicense)

    /**
     * This method synchronously acquires an offline license for the given [LicenseRequest].
     * It may block the caller's thread.
     *
     * @param request license request to acquire the offline license for
     */
    fun acquireOfflineLicense(request: LicenseRequest): OfflineLicense {
        // Dispatches back through the request, so each request type reaches its typed internal
        // method.
        return request.acquireOfflineLicense(this)
    }

    /**
     * This method synchronously removes the given [OfflineLicense].
     * @param license license previously obtained by [acquireOfflineLicense]
     */
    fun removeOfflineLicense(license: OfflineLicense) {
        // Dispatches back through the license to removeOfflineLicenseInternal.
        return license.removeOfflineLicense(this)
    }
}
