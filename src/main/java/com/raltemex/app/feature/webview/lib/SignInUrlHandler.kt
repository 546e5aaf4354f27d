/*
 * Turns the custom-scheme signin URL into a load of the sign-in page from ServiceUrls, returning
 * true so the original URL is not loaded; all other URLs return false.
 */
package com.raltemex.app.feature.webview.lib

import android.net.Uri
import com.raltemex.app.feature.webview.ui.ServiceUrls
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

class SignInUrlHandler(private val apiUrls: ServiceUrls) : WebViewConfigurator.UrlListener {

    override fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean {
        val uri = Uri.parse(event.url)
        uri ?: return false
        return if (uri.scheme == "showmax" && uri.host == "signin") {
            event.view.loadUrl(apiUrls.signInUrl())
            true
        } else {
            false
        }
    }
}
