/*
 * Abstraction exposing a manifest's total chunk count and its list of chunks.
 */
package com.raltemex.lib.download.mpd

internal abstract class MpdManifest {
    abstract fun totalChunkNumber(): Int

    abstract fun buildChunks(): List<MPDChunk>
}
