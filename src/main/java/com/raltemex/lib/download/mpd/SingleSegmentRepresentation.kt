package com.raltemex.lib.download.mpd

import com.google.android.exoplayer2.source.dash.manifest.Representation

public class SingleSegmentRepresentation(
    private val representation: Representation.SingleSegmentRepresentation,
    private val sourceUri: String
) : SegmentRepresentation() {

    /**
     * Returns a single chunk addressed by the representation's index URI.
     */
    override fun buildChunks(): List<MPDChunk> {
        val baseUrl = representation.baseUrls[0].url
        // The index URI is the only chunk, so getChunkNumber returns 1 to match.
        val indexUri = representation.indexUri
        return listOf(toChunk(sourceUri, baseUrl, indexUri!!))
    }

    override fun getChunkNumber(): Int = 1
}
