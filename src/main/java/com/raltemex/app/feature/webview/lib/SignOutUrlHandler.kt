/*
 * Reports the custom-scheme signout URL to onSignOut; the callback runs only for that scheme and
 * host, and its result becomes the handled flag.
 */
package com.raltemex.app.feature.webview.lib

import android.net.Uri
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

class SignOutUrlHandler(private val onSignOut: (Unit) -> Boolean) : WebViewConfigurator.UrlListener {

    override fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean {
        val uri = Uri.parse(event.url)
        uri ?: return false
        return uri.scheme == "showmax" && uri.host == "signout" && onSignOut(Unit)
    }
}
