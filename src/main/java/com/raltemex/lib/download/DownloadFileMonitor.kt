/*
 * Offers a nested Starter whose start call ignores the download id.
 */
package com.raltemex.lib.download

class DownloadFileMonitor {

    class Starter {

        fun start(downloadId: String) {
            // no-op
        }

    }
}
