/*
 * Forwards offline license acquisition and removal to a wrapped LicenseAcquisitionService and
 * returns its results. The companion's create() wires the chain: a device-aware DownloadDataMapper
 * and a shared DrmServerApi feed a session factory and a request factory. Those build a
 * ModularAcquisitionService, which is wrapped in PostJellyBeanLicenseAcquisitionService and then
 * in this class.
 */
package com.raltemex.lib.download.drm

import android.annotation.SuppressLint
import com.raltemex.lib.download.net.ApiServiceFactory
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

/**
 * Acquisition service for offline licenses.
 *
 * It delegates all work to the wrapped service.
 */
class DownloadAcquisitionService(
    private val delegateService: LicenseAcquisitionService
) : LicenseAcquisitionService() {

    override fun acquireOfflineLicenseInternal(request: ModularLicenseRequest) =
        delegateService.acquireOfflineLicense(request)

    override fun removeOfflineLicenseInternal(license: ModularOfflineLicense) =
        delegateService.removeOfflineLicense(license)


    companion object {

        @JvmStatic
        @SuppressLint("NewApi")
        fun create(
            apiServiceFactory: ApiServiceFactory,
            provider: InfoProvider,
            userSessionStore: UserSessionStore,
            logger: AppLogger
        ): LicenseAcquisitionService {
            // The device code from deviceInfo goes into every DownloadData this mapper builds.
            val downloadDataMapper = DownloadDataMapper(provider.deviceInfo)
            // This one DrmServerApi instance is shared by the session factory and the acquisition
            // service.
            val drmServerApi = DrmServerApi(apiServiceFactory)
            val drmSessionFactory = ModularDrmSessionFactory(drmServerApi, logger)
            // The parental pin is read from the user session store each time a request is created,
            // not here.
            val acquisitionRequestFactory = AcquisitionRequestFactory(ProtectionHeaderDecoder.INSTANCE, downloadDataMapper, userSessionStore)
            val acquisitionService = ModularAcquisitionService(drmServerApi, drmSessionFactory, acquisitionRequestFactory, logger)
            val delegateService = PostJellyBeanLicenseAcquisitionService(acquisitionService)

            // Callers get the outermost wrapper, typed as the base LicenseAcquisitionService.
            return DownloadAcquisitionService(delegateService)
        }
    }
}
