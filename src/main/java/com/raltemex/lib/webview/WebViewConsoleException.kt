/*
 * Exception that carries a WebView ConsoleMessage and uses the console text as its message.
 */
package com.raltemex.lib.webview

import android.webkit.ConsoleMessage

class WebViewConsoleException(val consoleMessage: ConsoleMessage) : RuntimeException(
    consoleMessage.message()
) {
    /**
     * Flattens the console message into a string-keyed map of level name, text, line number and
     * source id.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "message_level" to consoleMessage.messageLevel().name,
            "error_message" to consoleMessage.message(),
            "line_number" to consoleMessage.lineNumber(),
            "source" to consoleMessage.sourceId()
        )
    }
}
