/*
 * Contract for turning an MpdFile into an MpdManifest, failing with MpdParseException.
 */
package com.raltemex.lib.download.mpd

internal abstract class MPDParser {
    @Throws(MpdParseException::class)
    abstract fun parse(mpdFile: MpdFile): MpdManifest
}
