package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.DownloadError

/**
 * Decides, if particular download error should be written to Kibana log.
 */
class KibanaDownloadErrorFilter {

    fun isWhitelisted(downloadError: DownloadError): Boolean {
        return when {
            // these errors are not logged
            downloadError.type == "connectivity-error" -> false
            // Server errors are skipped only for these two reasons; any other reason of this type
            // is still logged.
            downloadError.type == "download-server-error"
                && (downloadError.reason == "DWN1023" || downloadError.reason == "DWN1028") -> false
            // log all other download errors
            else -> true
        }
    }
}
