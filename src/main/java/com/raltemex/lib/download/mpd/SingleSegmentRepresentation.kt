package com.raltemex.lib.download.mpd

import com.google.android.exoplayer2.source.dash.manifest.Representation

public class SingleSegmentRepresentation(
    private val representation: Representation.SingleSegmentRepresentation,
    private val sourceUri: String
) : SegmentRepresentation() {

    /**
     * Returns a single chunk addressed by the representation's index URI, or by the whole file when there is none.
     */
    override fun buildChunks(): List<MPDChunk> {
        val baseUrl = representation.baseUrls[0].url
        // The index URI (or the whole-file range) is the only chunk, so getChunkNumber returns 1 to match.
        val indexUri = representation.indexUri ?: representation.index!!.getSegmentUrl(0)
        return listOf(toChunk(sourceUri, baseUrl, indexUri))
    }

    override fun getChunkNumber(): Int = 1
}
