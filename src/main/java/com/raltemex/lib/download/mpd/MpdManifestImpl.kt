/*
 * Flattens a DASH manifest into segment wrappers, one per representation, and exposes them as one
 * chunk list and count. Only the first period is read, and only the first adaptation set of each
 * of the video, text and audio types, in that order.
 */
package com.raltemex.lib.download.mpd

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Representation

internal class MpdManifestImpl(private val representations: List<SegmentRepresentation>) : MpdManifest() {

    companion object {

        private val SUPPORTED_TYPES = intArrayOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_TEXT, C.TRACK_TYPE_AUDIO)

        private fun getRepresentations(manifest: DashManifest, sourceUri: String): List<SegmentRepresentation> {
            val period = manifest.getPeriod(0)
            val result = mutableListOf<SegmentRepresentation>()

            // A negative index means the period has no set of that type, so that type is dropped;
            // an audio-only period yields just one set.
            SUPPORTED_TYPES
                .map { period.getAdaptationSetIndex(it) }
                .filter { it >= 0 }
                .map { period.adaptationSets[it] }
                .forEach { adaptationSet ->
                    adaptationSet.representations.forEach { representation ->
                        if (representation is Representation.SingleSegmentRepresentation) {
                            result.add(SingleSegmentRepresentation(representation, sourceUri))
                        } else if (representation is Representation.MultiSegmentRepresentation) {
                            result.add(MultiSegmentRepresentation(manifest, representation, sourceUri))
                        }
                    }
                }
            return result
        }
    }

    constructor(manifest: DashManifest, sourceUri: String) : this(getRepresentations(manifest, sourceUri))

    /**
     * Sum of every representation's count; 120 video plus 60 audio segments gives 180, and no
     * representations give 0.
     */
    override fun totalChunkNumber() = representations.map { it.getChunkNumber() }.sum()

    override fun buildChunks(): List<MPDChunk> = mutableListOf<MPDChunk>().apply {
        representations.forEach { addAll(it.buildChunks()) }
    }
}
