/*
 * Catches the custom close-webview URL and reports whether its purchase_status query is
 * successful. It returns true only when scheme and host match and onCloseWebview agrees; any
 * exception is logged and counts as unhandled.
 */
package com.raltemex.app.feature.webview.lib

import android.net.Uri
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

class CloseWebviewUrlHandler(private val onCloseWebview: (isPurchaseSuccess: Boolean) -> Boolean) : WebViewConfigurator.UrlListener {

    override fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean {
        return try {
            val uri = Uri.parse(event.url) ?: return false

            // Opaque URIs such as mailto: have no query part, and getQueryParameter would throw on
            // them.
            if (uri.isOpaque) return false

            val isBackPress = uri.scheme == "showmax" && uri.host == "close_webview"
            val isPurchaseSuccess = uri.getQueryParameter("purchase_status") == "successful"
            isBackPress && onCloseWebview(isPurchaseSuccess)
        } catch (e: Exception) {
            log.errorWithThrowable("Uri manipulation failed", e)
            false
        }
    }

    companion object {
        private val log = AppLogger("CloseWebviewUrlHandler")
    }
}
