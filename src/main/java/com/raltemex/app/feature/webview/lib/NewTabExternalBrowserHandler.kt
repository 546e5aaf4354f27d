/*
 * Sends pages that the WebView wants to open in a new window to an external browser instead. The
 * target comes from the hit-test result of the last touched element; without one it logs the
 * original URL and returns false, so no window is created.
 */
package com.raltemex.app.feature.webview.lib

import android.net.Uri
import androidx.activity.ComponentActivity
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

class NewTabExternalBrowserHandler(private val externalBrowser: ExternalBrowserLauncher) : WebViewConfigurator.WindowListener {
    override fun onCreateWindow2(activity: ComponentActivity, event: WebViewEvent.OnCreateWindow): Boolean {
        // extra is null when the hit-test result carries no URL or other data.
        val hitTestResult = event.view.hitTestResult.extra

        return if (hitTestResult == null) {
            log.error("failed to open a new window ${event.view.originalUrl}")
            false
        } else {
            val uri = Uri.parse(hitTestResult)
            if (uri != null) {
                externalBrowser.openUri(activity, uri)
                true
            } else {
                false
            }
        }
    }

    companion object {
        private val log = AppLogger("OpenNewTabsInExternalBrowserHandler")
    }
}
