/*
 * Turns a failure during a modular download start into the next action. Recognised exceptions are
 * first recorded as a download error on the stored download, and then the state resolver picks the
 * next step.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.mpd.MpdParseException
import com.raltemex.lib.download.store.DownloadError
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.LocalDownloadUpdateActions

class StartModularDownloadModel(
    private val state: DownloadStateResolver,
    private val store: LocalDownloadStore,
    private val updateActions: LocalDownloadUpdateActions,
    private val downloadErrorFactory: DownloadErrorFactory
) {

    fun acceptError(download: LocalDownload, exception: Throwable): Action {
        var updatedDownload = download
        var downloadError: DownloadError? = null
        // Only ContentDirError and MpdParseException produce an error; any other throwable leaves
        // the download unchanged and goes straight to the resolver.
        if(exception is ContentDirError){
            downloadError = downloadErrorFactory.contentError(download.id, exception)
        }

        if (exception is MpdParseException) {
            downloadError = downloadErrorFactory.mpdParseError(
                download.id,
                exception
            )
        }

        if(downloadError != null){
            val updateAction = updateActions.addError(downloadError)
            // The resolver is given the copy that the store returns, so it decides using the
            // download with the error already applied.
            updatedDownload = store.update(download.id, updateAction)
        }
        return state.nextAction(updatedDownload)
    }
}
