package com.raltemex.lib.error

/**
 * This is a Message representation for presenting an Error to the user.
 *
 */
data class ErrorData(
    val code: String,
    val message: String,
    val title: String? = null
) {
    /**
     * Example: message "Not found" and code "404" give "Not found (404)"; title is omitted.
     */
    val formattedMessage get() = "$message ($code)"
}
