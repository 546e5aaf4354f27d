package com.raltemex.app.feature.webview.lib

import com.raltemex.lib.webview.WebViewConfigurator
import com.raltemex.lib.webview.WebViewEvent

class WideViewportUrlHandler(private val urls: Array<String>) : WebViewConfigurator.UrlListener {
    override fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean {
        // Plain substring match: any URL containing one of the entries counts.
        val match = urls.find { event.url.contains(it) }

        // Pages matching one of the urls get no wide viewport, all others get it back
        if (!match.isNullOrEmpty()) {
            event.view.settings.useWideViewPort = false
        } else if (!event.view.settings.useWideViewPort) {
            event.view.settings.useWideViewPort = true
        }
        // Never claims the load.
        return false
    }
}
