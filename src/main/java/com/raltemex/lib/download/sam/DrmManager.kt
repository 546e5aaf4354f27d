/*
 * Acquires and removes offline DRM licenses for local downloads. Acquisition builds a request
 * through DrmLicenseRequestFactory, hands it to LicenseAcquisitionService and returns the license.
 * Removal rebuilds the stored license handle through DrmOfflineLicenseFactory and asks the same
 * service to remove it.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.drm.LicenseAcquisitionService
import com.raltemex.lib.download.drm.LicenseRemovalException
import com.raltemex.lib.download.drm.LicenseRequest
import com.raltemex.lib.download.drm.OfflineLicense
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.log.AppLogger

class DrmManager(
        private val logger: AppLogger,
        private val drmOfflineLicenseFactory: DrmOfflineLicenseFactory,
        private val licenseRequestFactory: DrmLicenseRequestFactory,
        private val licenseAcquisitionService: LicenseAcquisitionService) {

    /**
     * Exceptions from building the request or acquiring the license are not caught here and reach
     * the caller.
     */
    fun acquireLicense(download: LocalDownload): OfflineLicense {
        val request = licenseRequestFactory.createLicenseRequest(download)
        val license = licenseAcquisitionService.acquireOfflineLicense(request)
        logger.debug("Received license: $license for request: $request")

        return license
    }

    /**
     * ContentDirError and LicenseRemovalException are logged and the method then returns normally,
     * so removal failures do not reach the caller.
     */
    fun removeLicense(download: LocalDownload) {
        try {
            val offlineLicense = drmOfflineLicenseFactory.createLicense(download)

            // Null means the download holds no offline license id, so there is nothing to remove.
            if (offlineLicense == null) {
                logger.warn("Could not remove license. Download has not acquired any!")
                return
            }

            licenseAcquisitionService.removeOfflineLicense(offlineLicense)
            logger.debug("Succeed to remove license")
        } catch (e: ContentDirError) {
            logger.errorWithThrowable("Disk error. Could not remove license", e)
        } catch (e: LicenseRemovalException) {
            logger.errorWithThrowable("DRM API error. Could not remove license", e)
        }
    }
}
