/*
 * Supplies the license acquisition service used by downloads, built through the
 * DownloadAcquisitionService.create factory; the class and its method are open so a subclass can
 * replace the service.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.drm.DownloadAcquisitionService
import com.raltemex.lib.download.drm.LicenseAcquisitionService
import com.raltemex.lib.download.net.ApiServiceFactory
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger

/**
 * Provides services for the download mechanism.
 */
internal open class AcquisitionModule {

    /**
     * Passes every argument to the factory by name; callers see only the LicenseAcquisitionService
     * type.
     */
    open fun providesLicenseAcquisitionService(
        logger: AppLogger,
        apiServiceFactory: ApiServiceFactory,
        infoProvider: InfoProvider,
        userSessionStore: UserSessionStore
    ): LicenseAcquisitionService = DownloadAcquisitionService.create(
        apiServiceFactory = apiServiceFactory,
        provider = infoProvider,
        userSessionStore = userSessionStore,
        logger = logger
    )
}
