/*
 * Models the callbacks a WebView raises as typed, immutable values, so one consumer can dispatch
 * on them with an exhaustive when. Page lifecycle callbacks sit under PageLoadEvent, so code can
 * handle started, progress, finished and error states together while other events stay at the top
 * level. PageError turns a WebViewErrorCode into text taken from the shared resource module.
 */
package com.raltemex.lib.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.raltemex.lib.res.R

/**
 * A class representing all WebViewClient and WebChromeClient events that can occur inside WebView.
 */
sealed class WebViewEvent {

  data class OnUrlLoad(val view: WebView, val url: String) : WebViewEvent()

  data class OnResourceLoad(val view: WebView, val resource: String) : WebViewEvent()

  /**
   * Carries the live handler, so the consumer answers the request by calling proceed or cancel on
   * it.
   */
  data class OnHttpAuthRequest(
      val view: WebView,
      val handler: HttpAuthHandler,
      val host: String,
      val realm: String
  ) : WebViewEvent()

  data class OnCreateWindow(
      val view: WebView,
      val isDialog: Boolean,
      val isUserGesture: Boolean,
      val resultMsg: Message?
  ) : WebViewEvent()

  /**
   * Holds the platform callback, so the consumer can deliver the chosen URIs through it later.
   */
  data class OnShowFileChooser(
      val webView: WebView,
      val filePathCallback: ValueCallback<Array<Uri>>,
      val fileChooserParams: WebChromeClient.FileChooserParams
  ) : WebViewEvent()

  data class OnConsoleMessage(val message: ConsoleMessage) : WebViewEvent()

  sealed class PageLoadEvent : WebViewEvent() {

    data class PageStarted(
        val view: WebView,
        val url: String,
        val favicon: Bitmap?
    ) : PageLoadEvent()

    data class PageLoading(
        val webView: WebView,
        val progress: Int
    ) : PageLoadEvent()

    /**
     * previousEvent defaults to null and is a constructor property, so unlike PageError.message it
     * takes part in equals, hashCode and toString.
     */
    data class PageFinished(
        val view: WebView,
        val url: String,
        val previousEvent: PageLoadEvent? = null
    ) : PageLoadEvent()

    /**
     * More user-friendly version of a page error.
     */
    data class PageError(
        val view: WebView,
        val code: WebViewErrorCode,
        val description: String,
        val failingUrl: String
    ) : PageLoadEvent() {
      /**
       * Resolved on first access and then cached. NONE skips locking, so first reads from several
       * threads are not synchronized. As a body property it is left out of equals and hashCode.
       */
      val message by lazy(LazyThreadSafetyMode.NONE) {
        // Strings come from the view's context, so they follow that context's configuration, such
        // as locale.
        val resources = view.context.resources
        // This when is the lazy value, so it must stay exhaustive: adding a WebViewErrorCode
        // constant fails compilation until a branch is added here.
        when (code) {
          WebViewErrorCode.ERROR_AUTHENTICATION -> resources.getString(R.string.error_authentication)
          WebViewErrorCode.ERROR_BAD_URL -> resources.getString(R.string.error_bad_url)
          WebViewErrorCode.ERROR_CONNECT -> resources.getString(R.string.error_connect)
          WebViewErrorCode.ERROR_FAILED_SSL_HANDSHAKE -> resources.getString(R.string.error_failed_ssl_handshake)
          WebViewErrorCode.ERROR_FILE -> resources.getString(R.string.error_file)
          WebViewErrorCode.ERROR_FILE_NOT_FOUND -> resources.getString(R.string.error_file_not_found)
          WebViewErrorCode.ERROR_HOST_LOOKUP -> resources.getString(R.string.error_host_lookup)
          WebViewErrorCode.ERROR_IO -> resources.getString(R.string.error_io)
          WebViewErrorCode.ERROR_PROXY_AUTHENTICATION -> resources.getString(R.string.error_proxy_authentication)
          WebViewErrorCode.ERROR_REDIRECT_LOOP -> resources.getString(R.string.error_redirect_loop)
          WebViewErrorCode.ERROR_TIMEOUT -> resources.getString(R.string.error_timeout)
          WebViewErrorCode.ERROR_TOO_MANY_REQUESTS -> resources.getString(R.string.error_too_many_requests)
          WebViewErrorCode.ERROR_UNKNOWN -> resources.getString(R.string.error_unknown)
          WebViewErrorCode.ERROR_UNSAFE_RESOURCE -> resources.getString(R.string.error_unsafe_resource)
          WebViewErrorCode.ERROR_UNSUPPORTED_AUTH_SCHEME -> resources.getString(R.string.error_unsupported_auth_scheme)
          WebViewErrorCode.ERROR_UNSUPPORTED_SCHEME -> resources.getString(R.string.error_unsupported_scheme)
        }
      }
    }
  }
}
