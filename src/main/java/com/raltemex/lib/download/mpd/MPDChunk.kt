/*
 * Immutable value pairing a chunk's download URL with its file name.
 */
package com.raltemex.lib.download.mpd

data class MPDChunk(val url: String, val fileName: String)
