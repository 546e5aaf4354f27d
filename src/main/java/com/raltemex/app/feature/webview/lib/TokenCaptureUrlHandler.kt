/*
 * On each URL load from a matching host or the custom scheme, reads the token cookie and passes
 * any new token, with the user id cookie, to onCaptureToken.
 */
package com.raltemex.app.feature.webview.lib

import android.net.Uri
import com.raltemex.lib.webview.CookieHandler
import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

class TokenCaptureUrlHandler(
    private val onCaptureToken: (token: String, username: String?, isBackPress: Boolean) -> Boolean,
    private val cookieHandler: CookieHandler,
    private val tokenKey: String,
    private val excludedToken: String? = null,
) : WebViewConfigurator.UrlListener {

    private var lastToken: String? = null

    override fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean {
        val uri = Uri.parse(event.url)
        uri ?: return false
        // Opaque URIs like mailto: have no host and are skipped.
        if (uri.host == null) return false
        val isShowmaxHost = (uri.host ?: uri.authority)?.contains("showmax") ?: false
        if (!isShowmaxHost && uri.scheme != "showmax") return false

        val isBackPress = uri.scheme == "showmax" && uri.host == "close_webview"

        val token = cookieHandler.getCookie(tokenKey)

        if (token.isNullOrEmpty() || lastToken == token || excludedToken == token) return false
        // lastToken is stored before the callback runs, so a token is reported once per instance
        // even when the callback returns false.
        lastToken = token
        val username = cookieHandler.getCookie("showmax_user_id")

        return onCaptureToken(lastToken!!, username, isBackPress)
    }
}
