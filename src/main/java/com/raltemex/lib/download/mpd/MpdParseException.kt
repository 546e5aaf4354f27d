/*
 * Unchecked parse failure, created with or without an underlying cause.
 */
package com.raltemex.lib.download.mpd

internal class MpdParseException : RuntimeException {
    constructor(message: String, e: Throwable): super(message, e)
    constructor(message: String) : super(message)
}
