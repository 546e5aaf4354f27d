/*
 * Translates the integer error codes that WebViewClient reports into this enum, so callers can
 * switch over a closed set of cases. The companion's fromErrorCode is the only entry point: it
 * checks the one version-gated code first, then maps the rest one to one, and folds any unmatched
 * value into ERROR_UNKNOWN.
 */
package com.raltemex.lib.webview

import android.os.Build
import android.os.Build.VERSION_CODES
import android.webkit.WebViewClient

/**
 * Friendlier and platform API version independent version of [WebViewClient] error codes.
 *
 * Note: All values are based on error codes defined in [WebViewClient] documentation.
 */
enum class WebViewErrorCode {
  ERROR_UNKNOWN,

  ERROR_HOST_LOOKUP,

  ERROR_UNSUPPORTED_AUTH_SCHEME,

  ERROR_AUTHENTICATION,

  ERROR_PROXY_AUTHENTICATION,

  ERROR_CONNECT,

  ERROR_IO,

  ERROR_TIMEOUT,

  ERROR_REDIRECT_LOOP,

  ERROR_UNSUPPORTED_SCHEME,

  ERROR_FAILED_SSL_HANDSHAKE,

  ERROR_BAD_URL,

  ERROR_FILE,

  ERROR_FILE_NOT_FOUND,

  ERROR_TOO_MANY_REQUESTS,

  ERROR_UNSAFE_RESOURCE;

  companion object {
    /**
     * Never throws; for example WebViewClient.ERROR_UNKNOWN, or any unlisted value such as 0,
     * falls to the else branch and yields ERROR_UNKNOWN.
     */
    fun fromErrorCode(errorCode: Int): WebViewErrorCode {
      // Checked before the when because the branch list below has no unsafe-resource entry, so
      // below O that code ends as ERROR_UNKNOWN.
      if (Build.VERSION.SDK_INT >= VERSION_CODES.O &&
          errorCode == WebViewClient.ERROR_UNSAFE_RESOURCE) {
        return ERROR_UNSAFE_RESOURCE
      }

      return when (errorCode) {
        WebViewClient.ERROR_HOST_LOOKUP -> ERROR_HOST_LOOKUP
        WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> ERROR_UNSUPPORTED_AUTH_SCHEME
        WebViewClient.ERROR_AUTHENTICATION -> ERROR_AUTHENTICATION
        WebViewClient.ERROR_PROXY_AUTHENTICATION -> ERROR_PROXY_AUTHENTICATION
        WebViewClient.ERROR_CONNECT -> ERROR_CONNECT
        WebViewClient.ERROR_IO -> ERROR_IO
        WebViewClient.ERROR_TIMEOUT -> ERROR_TIMEOUT
        WebViewClient.ERROR_REDIRECT_LOOP -> ERROR_REDIRECT_LOOP
        WebViewClient.ERROR_UNSUPPORTED_SCHEME -> ERROR_UNSUPPORTED_SCHEME
        WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> ERROR_FAILED_SSL_HANDSHAKE
        WebViewClient.ERROR_BAD_URL -> ERROR_BAD_URL
        WebViewClient.ERROR_FILE -> ERROR_FILE
        WebViewClient.ERROR_FILE_NOT_FOUND -> ERROR_FILE_NOT_FOUND
        WebViewClient.ERROR_TOO_MANY_REQUESTS -> ERROR_TOO_MANY_REQUESTS
        else -> ERROR_UNKNOWN
      }
    }
  }
}
