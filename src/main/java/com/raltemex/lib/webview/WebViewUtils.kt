/*
 * Helpers on WebView and ConsoleMessage: URI loading that chooses between loadUrl and script
 * navigation, and JSON serialization of console messages.
 */
package com.raltemex.lib.webview

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.WebView
import org.json.JSONObject

private const val UNDEFINED_MSG = "undefined"

/**
 * Loads http(s) URIs directly; any other scheme is navigated to via JavaScript.
 */
fun WebView.loadUri(uri: String) {
  // The match is exact and case-sensitive, and a relative string such as "page.html" has a null
  // scheme, so it takes the script branch.
  if (Uri.parse(uri).scheme.let { it == "http" || it == "https" }) {
    this.loadUrl(uri)
  } else {
    this.evaluateJavascript("window.location.href = ${JSONObject.quote(uri)};", null)
  }
}

fun ConsoleMessage.toJson(): String {
  return with(JSONObject()) {
    // Null parts become "undefined" instead of being dropped by putOpt, so all four keys are
    // always present.
    putOpt("level", messageLevel()?.toString() ?: UNDEFINED_MSG)
    putOpt("line_number", lineNumber())
    putOpt("message", message() ?: UNDEFINED_MSG)
    putOpt("source_id", sourceId() ?: UNDEFINED_MSG)

    toString()
  }
}
