/*
 * Sets up a WebView and fans its callbacks out to registered listeners. Factory.create applies
 * settings, installs a DelegatingWebViewClient and a ChromeClient, writes session and device
 * cookies, and wraps both clients in a configurator. The configurator's add and remove methods
 * only edit the listener collections the clients hold, so a registration takes effect on the next
 * callback. For URL, file chooser and window callbacks, the first listener returning true handles
 * the event and the rest are skipped. Page, progress, console, resource and auth events reach
 * every listener.
 */
package com.raltemex.lib.webview

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.webview.CookieHandler.CookieFactory
import com.raltemex.lib.webview.WebViewEvent.OnConsoleMessage
import com.raltemex.lib.webview.WebViewEvent.OnCreateWindow
import com.raltemex.lib.webview.WebViewEvent.OnHttpAuthRequest
import com.raltemex.lib.webview.WebViewEvent.OnResourceLoad
import com.raltemex.lib.webview.WebViewEvent.OnShowFileChooser
import com.raltemex.lib.webview.WebViewEvent.OnUrlLoad
import com.raltemex.lib.webview.WebViewEvent.PageLoadEvent.PageError
import com.raltemex.lib.webview.WebViewEvent.PageLoadEvent.PageFinished
import com.raltemex.lib.webview.WebViewEvent.PageLoadEvent.PageLoading
import com.raltemex.lib.webview.WebViewEvent.PageLoadEvent.PageStarted
import java.util.ArrayList
import java.util.LinkedList

/**
 * The constructor is private, so instances come from Factory.create; each add, remove and set
 * method returns this for chaining.
 */
open class WebViewConfigurator private constructor(val webView: WebView, private val client: DelegatingWebViewClient, private val chromeClient: ChromeClient) {

    open fun addUrlListener(delegate: UrlListener): WebViewConfigurator {
        client.urlListeners.add(delegate)
        return this
    }

    open fun addHttpAuthListener(delegate: HttpAuthListener): WebViewConfigurator {
        client.authListeners.add(delegate)
        return this
    }

    /**
     * One listener receives page start, finish and error events from the WebViewClient and
     * progress events from the ChromeClient, in the order the two clients fire them.
     */
    open fun addEventListener(delegate: WebViewEventListener): WebViewConfigurator {
        client.eventListeners.add(delegate)
        chromeClient.progressListeners.add(delegate)
        return this
    }

    open fun addFileChooserListener(delegate: FileChooserListener): WebViewConfigurator {
        chromeClient.fileChooserListeners.add(delegate)
        return this
    }

    open fun addConsoleListener(delegate: ConsoleListener): WebViewConfigurator {
        chromeClient.consoleListeners.add(delegate)
        return this
    }

    /**
     * Collection.remove on the ArrayList drops the first entry equal to the argument;
     * ConsoleObservable calls this to unregister when a subscription is disposed.
     */
    open fun removeConsoleListener(consoleDelegate: ConsoleListener): WebViewConfigurator {
        chromeClient.consoleListeners.remove(consoleDelegate)
        return this
    }

    open fun addWindowListener(delegate: WindowListener): WebViewConfigurator {
        chromeClient.windowListeners.add(delegate)
        return this
    }

    /**
     * Only one confirm listener is kept, and a second call replaces the first.
     */
    open fun setJsConfirmListener(delegate: JsConfirmListener): WebViewConfigurator {
        chromeClient.jsConfirmListener = delegate
        return this
    }

    /**
     * Empties every listener collection of both clients, including resource listeners and the
     * NoOpListener that Factory registers; jsConfirmListener stays set.
     */
    open fun clearListeners() {
        with(client) {
            urlListeners.clear()
            resourceListeners.clear()
            authListeners.clear()
            eventListeners.clear()
        }
        with(chromeClient) {
            consoleListeners.clear()
            progressListeners.clear()
            fileChooserListeners.clear()
            windowListeners.clear()
        }
    }

    open fun createConsoleObservable(): ConsoleObservable {
        return ConsoleObservable(this)
    }

    interface WebViewEventListener {
        fun onEvent(event: WebViewEvent.PageLoadEvent)
    }

    interface HttpAuthListener {
        fun onHttpAuth(event: WebViewEvent.OnHttpAuthRequest)
    }

    interface UrlListener {
        fun onUrl(event: WebViewEvent.OnUrlLoad): Boolean
    }

    interface ResourceListener {
        fun onResource(event: OnResourceLoad)
    }

    interface FileChooserListener {
        fun onShowFileChooser2(event: WebViewEvent.OnShowFileChooser): Boolean
    }

    interface ConsoleListener {
        fun onConsoleMessage2(event: WebViewEvent.OnConsoleMessage)
    }

    interface WindowListener {
        fun onCreateWindow2(activity: ComponentActivity, event: WebViewEvent.OnCreateWindow): Boolean
    }

    interface JsConfirmListener {
        fun onJsConfirm2(activity: ComponentActivity, message: String?, result: JsResult?): Boolean
    }

    /**
     * Holds the listener collections that the WebChromeClient callbacks iterate; activity is
     * handed to window and confirm listeners.
     */
    class ChromeClient(private val activity: ComponentActivity) : WebChromeClient() {
        val consoleListeners: MutableCollection<ConsoleListener> = ArrayList()
        val windowListeners: MutableCollection<WindowListener> = ArrayList()
        val fileChooserListeners: MutableCollection<FileChooserListener> = ArrayList()
        val progressListeners: MutableCollection<WebViewEventListener> = LinkedList()
        var jsConfirmListener: JsConfirmListener? = null

        /**
         * A new event is built for each listener. Returning true tells WebView that a listener
         * will invoke filePathCallback, while false, when no listener claims the request, leaves
         * the default handling.
         */
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            fileChooserListeners.forEach { delegate ->
                if (delegate.onShowFileChooser2(OnShowFileChooser(webView, filePathCallback, fileChooserParams))) {
                    return true
                }
            }
            return false
        }

        /**
         * Iterates over a copy so that a listener can remove itself during delivery without a
         * ConcurrentModificationException, as a disposed ConsoleObservable subscription does.
         * Returning true marks the message handled even when there are no listeners.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            consoleListeners.toList().forEach { delegate ->
                delegate.onConsoleMessage2(OnConsoleMessage(consoleMessage))
            }
            return true
        }

        /**
         * A listener returning true takes over creating the window and the rest are skipped;
         * otherwise WebChromeClient's default applies, which declines the new window.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            windowListeners.forEach { delegate ->
                val event = OnCreateWindow(view, isDialog, isUserGesture, resultMsg)
                if (delegate.onCreateWindow2(activity, event)) {
                    return true
                }
            }
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        /**
         * With no confirm listener this returns false, which leaves the dialog to WebView's
         * default handling.
         */
        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            return jsConfirmListener?.onJsConfirm2(activity, message, result) ?: false
        }

        /**
         * Each progress step reaches the listeners added through addEventListener as a PageLoading
         * event.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressListeners.forEach { listener ->
                listener.onEvent(PageLoading(view, newProgress))
            }
        }
    }

    /**
     * Forwards request interception to requestDelegate and turns page callbacks into events for
     * its listener collections. lastEvent holds the latest start, finish or error event, so a
     * PageFinished can carry the event that came before it.
     */
    class DelegatingWebViewClient(private val requestDelegate: WebViewClient, private val consentManagerProvider: ConsentManagerProvider) : WebViewClient() {
        private val log: AppLogger = AppLogger("WebViewClientDelegate")
        val urlListeners: MutableCollection<UrlListener> = LinkedList()
        val resourceListeners: MutableCollection<ResourceListener> = LinkedList()
        val authListeners: MutableCollection<HttpAuthListener> = LinkedList()
        val eventListeners: MutableCollection<WebViewEventListener> = LinkedList()
        var lastEvent: WebViewEvent.PageLoadEvent? = null

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            return requestDelegate.shouldInterceptRequest(view, request)
        }

        /**
         * Logs each redirect, then asks the URL listeners in order. True from one listener stops
         * the loop and keeps WebView from loading the URL, and false from all of them lets WebView
         * load it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            log.info("WebView redirect to $url")
            urlListeners.forEach { listener ->
                if (listener.onUrl(OnUrlLoad(view, url))) {
                    return true
                }
            }
            return false
        }

        /**
         * Runs the consent script from consentManagerProvider on each page start, before listeners
         * are told; the null callback discards the script's result.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            view.evaluateJavascript(consentManagerProvider.consentForWebView, null)
            val event = PageStarted(view, url, favicon)
            lastEvent = event
            eventListeners.forEach { listener ->
                listener.onEvent(event)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            // PageFinished is built from the previous lastEvent before lastEvent is replaced. For
            // example, a failed load passes on the PageError from onReceivedError, and a normal
            // load passes on its PageStarted.
            val event = PageFinished(view, url, lastEvent)
            lastEvent = event
            eventListeners.forEach { listener ->
                listener.onEvent(event)
            }
        }

        override fun onLoadResource(view: WebView, url: String) {
            resourceListeners.forEach { listener ->
                listener.onResource(OnResourceLoad(view, url))
            }
        }

        /**
         * Every auth listener is called with the same handler, and none of them can stop the
         * others.
         */
        override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
            authListeners.forEach { listener ->
                listener.onHttpAuth(OnHttpAuthRequest(view, handler, host, realm))
            }
        }

        @Suppress("Deprecation")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            val event = PageError(view, WebViewErrorCode.fromErrorCode(errorCode), description, failingUrl)
            lastEvent = event
            eventListeners.forEach { listener ->
                listener.onEvent(event)
            }
        }
    }

    class Factory(
        private val cookieHandler: CookieHandler,
        private val appSession: AppSession,
        private val deviceCode: DeviceCode,
        private val requestDelegate: WebViewClient,
        private val consentManagerProvider: ConsentManagerProvider,
        private val infoProvider: InfoProvider,
        private val okHttpCookieFactory: CookieFactory
    ) {
        /**
         * Enables JavaScript, DOM storage, a wide viewport and multiple windows, then installs
         * both clients. It stores client, session, subsession and device cookies through
         * cookieHandler and returns a configurator with NoOpListener registered for HTTP auth.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun create(webView: WebView, activity: ComponentActivity): WebViewConfigurator {
            webView.settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                setSupportMultipleWindows(true)
            }
            val webViewClient = DelegatingWebViewClient(requestDelegate, consentManagerProvider)
            val chromeClient = ChromeClient(activity)

            // Hide scrollbars
            webView.isHorizontalScrollBarEnabled = false

            webView.webChromeClient = chromeClient
            webView.webViewClient = webViewClient
            // Read once, so every cookie below uses the same subsession start and id.
            val subSession = appSession.subSession
            with(appSession) {
                cookieHandler.setCookies(listOf(
                    okHttpCookieFactory.createCookie("client_id", state.clientId),
                    okHttpCookieFactory.createCookie("session_start", state.createdAt.toString()),
                    okHttpCookieFactory.createCookie("subsession_start", subSession.subSessionStart.toString()),
                    okHttpCookieFactory.createCookie("subsession_id", subSession.subSessionId),

                    // master_* cookies repeat the subsession values
                    okHttpCookieFactory.createCookie("master_session_start", subSession.subSessionStart.toString()),
                    okHttpCookieFactory.createCookie("master_session_id", subSession.subSessionId),

                    okHttpCookieFactory.createCookie("hw_code", deviceCode.get()),
                    okHttpCookieFactory.createCookie("showmax_webview_platform", infoProvider.platformInfo.platform, Long.MAX_VALUE)
                ))
            }
            // Remote debugging of web contents is turned on only for debuggable builds; the
            // setting is static and covers every WebView in the app process.
            if ((webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            return WebViewConfigurator(webView, webViewClient, chromeClient)
                .addHttpAuthListener(NoOpListener) // no auth by default
        }
    }
}
