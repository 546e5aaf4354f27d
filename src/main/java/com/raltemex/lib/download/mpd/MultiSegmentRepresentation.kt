package com.raltemex.lib.download.mpd

import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Representation
import java.util.concurrent.TimeUnit

internal class MultiSegmentRepresentation(
    private val manifest: DashManifest,
    private val representation: Representation.MultiSegmentRepresentation,
    private val sourceUri: String
) : SegmentRepresentation() {

    override fun buildChunks(): List<MPDChunk> {
        val result = mutableListOf<MPDChunk>()

        // init chunk
        val init = representation.initializationUri
        // The init chunk always comes first, so removing the last item below only ever takes away
        // a media segment.
        result.add(toChunk(sourceUri, representation.baseUrls[0].url, init!!))

        // all media chunks, aka segments
        (representation.firstSegmentNum..getMediaChunkCount())
            .map { representation.getSegmentUrl(it) }
            .mapTo(result) { toChunk(sourceUri, representation.baseUrls[0].url, it) }

        if (shouldSkipLastSegment()) {
            result.removeAt(result.size - 1)
        }

        return result
    }

    /**
     * This matches the size of buildChunks() only when firstSegmentNum is 1.
     */
    override fun getChunkNumber(): Int = getMediaChunkCount() + if (shouldSkipLastSegment()) 0 else 1

    private fun shouldSkipLastSegment(): Boolean {
        // The first segment's duration stands in for every segment. A zero value makes the modulo
        // below throw ArithmeticException.
        val durationMs = TimeUnit.MICROSECONDS.toMillis(representation.getDurationUs(0, 0))
        val value = manifest.durationMs % durationMs
        // A trailing segment of at most one second is skipped. For example, 60500 ms % 4000 ms =
        // 500, so the last segment is dropped.
        return value > 0 && value <= TimeUnit.SECONDS.toMillis(1)
    }

    private fun getMediaChunkCount(): Int = representation.getSegmentCount(manifest.getPeriodDurationUs(0)).toInt()
}
