package com.raltemex.app.feature.webview.ui

import com.raltemex.lib.webview.WebViewEvent

/**
 * Exception for authorization page errors.
 */
class AuthPageErrorException : RuntimeException() {
    /**
     * Set by the thrower after construction; null when no error page is attached.
     */
    @JvmField
    var errorPage: WebViewEvent.PageLoadEvent.PageError? = null
}
