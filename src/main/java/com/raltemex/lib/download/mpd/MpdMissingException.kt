/*
 * Unchecked exception built from a message alone, with no cause.
 */
package com.raltemex.lib.download.mpd

internal class MpdMissingException(message: String) : RuntimeException(message)
