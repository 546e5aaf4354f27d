/*
 * HttpAuthListener that ignores every auth request it receives.
 */
package com.raltemex.lib.webview

object NoOpListener: WebViewConfigurator.HttpAuthListener {
    override fun onHttpAuth(event: WebViewEvent.OnHttpAuthRequest) {
    }
}
