/*
 * Parses a local MPD file with ExoPlayer's DASH parser, using its source link as the manifest
 * location, and wraps the result in MpdManifestImpl.
 */
package com.raltemex.lib.download.mpd

import android.net.Uri
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser
import java.io.FileInputStream
import java.io.IOException

internal class ExoplayerMpdParser(private val parser: DashManifestParser = DashManifestParser()) : MPDParser() {

    @Throws(MpdParseException::class)
    override fun parse(mpdFile: MpdFile): MpdManifest {
        val file = mpdFile.systemFile
        val stream = FileInputStream(file)
        // The stream is closed whether parsing returns or throws.
        return stream.use {
            val uri = Uri.parse(mpdFile.source())
            try {
                val manifest = parser.parse(uri, it)
                MpdManifestImpl(manifest, uri.toString())
            } catch (e: ParserException) {
                throw MpdParseException("ExoPlayer implementation failed to parse MPD file. Reason: ${e.message}", e)
            } catch (e: IOException) {
                throw MpdParseException("File system error during parsing of MPD manifest. Reason: ${e.message}", e)
            }
        }
    }
}
