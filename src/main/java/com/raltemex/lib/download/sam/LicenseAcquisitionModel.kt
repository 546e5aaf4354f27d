package com.raltemex.lib.download.sam

import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.drm.LicenseAcquisitionException
import com.raltemex.lib.download.drm.OfflineLicense
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions

/**
 * Model for offline license acquisition action.
 *
 * @property state Actions determines what state and action the download should go next.
 */
class LicenseAcquisitionModel(
        private val state: DownloadStateResolver,
        private val updateActions: LocalDownloadUpdateActions,
        private val downloadErrorFactory: DownloadErrorFactory,
) {

    /**
     * Acquisition of offline license has succeeded. Store the license in the database and move
     * to the next download state.
     *
     * @param download The download the license was acquired for.
     * @param license The acquired license to store in the database.
     */
    fun accept(download: LocalDownload, license: OfflineLicense): Action {
        // The license is persisted first, so the resolver decides the next action from the updated
        // download.
        val newDownload = updateActions.updateOfflineLicense(download.id, license.value())
        return state.nextAction(newDownload)
    }

    /**
     * Acquisition of offline license has failed.
     *
     * @param download The download whose license acquisition failed.
     * @param throwable What went wrong.
     */
    fun acceptError(download: LocalDownload, throwable: Throwable): Action {
        // Only the two known failure types record an error. Any other throwable leaves the
        // download unchanged and simply re-resolves the next action.
        val newDownload = when (throwable) {
            is LicenseAcquisitionException ->
                updateActions.addError(download.id, downloadErrorFactory.licenseError(download, throwable))

            is ContentDirError ->
                updateActions.addError(download.id, downloadErrorFactory.contentError(download, throwable))

            else -> download
        }

        // The resolver sees the download with the newly added error, not the one passed in.
        return state.nextAction(newDownload)
    }
}
