/*
 * RuntimeException subclass that carries only a message describing a WebView console event.
 */
package com.raltemex.app.feature.base.mobile

class WebViewConsoleException(message: String) : RuntimeException(message)
