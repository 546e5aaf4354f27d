/*
 * Declares how each kind of download failure (content directory, sync API, license acquisition and
 * blocking server response) is turned into a DownloadError tied to one download.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.downloader.ContentDirError
import com.raltemex.lib.download.drm.LicenseAcquisitionException
import com.raltemex.lib.download.net.BlockingResponse
import com.raltemex.lib.download.net.SyncResult
import com.raltemex.lib.download.store.DownloadError
import com.raltemex.lib.download.store.LocalDownload

interface DownloadErrorFactory {

    fun contentError(download: LocalDownload, error: ContentDirError): DownloadError
    fun apiError(download: LocalDownload, error: SyncResult.Failure): DownloadError
    fun licenseError(download: LocalDownload, error: LicenseAcquisitionException): DownloadError

    /**
     * In the implementation, licenseError also routes API license failures through this method.
     */
    fun serverError(download: LocalDownload, error: BlockingResponse.Error<*>): DownloadError
}
