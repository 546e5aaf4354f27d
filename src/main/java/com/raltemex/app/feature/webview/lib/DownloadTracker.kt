/*
 * Watches loaded URLs and sets downloadStarted once any URL contains "downloads"; the flag is
 * never reset here, and onUrl always returns false so loading goes on.
 */
package com.raltemex.app.feature.webview.lib

import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

internal class DownloadTracker : WebViewConfigurator.UrlListener {
    var downloadStarted = false
        private set

    override fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean {
        if (event.url.contains("downloads")) {
            if (!downloadStarted) {
                downloadStarted = true
            }
        }
        return false
    }
}
