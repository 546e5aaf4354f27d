package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.drm.LicenseAcquisitionException
import com.raltemex.lib.download.event.DownloadEventLogger
import com.raltemex.lib.download.store.LocalDownloadStore

/**
 * Acquires an offline license for the download.
 *
 * @property store The store to find local download.
 * @property drmManager An instance of drm manager.
 * @property model Model to receive the result of the license acquisition.
 * @property downloadEventLogger Logger for the download completed event.
 */
class LicenseAcquisitionAction(
        private val store: LocalDownloadStore,
        private val drmManager: DrmManager,
        private val model: LicenseAcquisitionModel,
        private val downloadEventLogger: DownloadEventLogger,
) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        // The lookup sits outside the try block, so its exceptions are never turned into download
        // errors.
        val localDownloadId = actionParams.requireString("local-download-id")
        val localDownload = store.findById(localDownloadId)
        try {
            // Only ContentDirError and LicenseAcquisitionException become download errors through
            // model.acceptError; any other exception thrown here propagates out of perform.
            val license = drmManager.acquireLicense(localDownload)
            val result = model.accept(localDownload, license)
            // Runs only after model.accept has stored the license, so a failure while storing it
            // skips the completed event.
            downloadEventLogger.logDownloadCompleted(
                    localDownload,
                    license.value(),
            )
            return result
        } catch (ce: ContentDirError) {
            return model.acceptError(localDownload, ce)
        } catch (e: LicenseAcquisitionException) {
            return model.acceptError(localDownload, e)
        }
    }
}
