package com.raltemex.lib.download.mpd

import com.google.android.exoplayer2.source.dash.manifest.RangedUri

/**
 * Builds [MPDChunk]s for a DASH representation.
 */
public abstract class SegmentRepresentation {

    public fun toChunk(sourceUri: String, baseUrl: String, segmentUrl: RangedUri): MPDChunk {
        val absolutePath = segmentUrl.resolveUriString(baseUrl)
        val chunkFileName = getChunkFileName(sourceUri, absolutePath)
        return MPDChunk(absolutePath, chunkFileName)
    }

    public abstract fun buildChunks(): List<MPDChunk>

    public abstract fun getChunkNumber(): Int

    public companion object {

        /**
         * Returns file name of a chunk against mpd file.
         * @param absoluteMpdPath absolute path of mpd file
         * @param absoluteChunkPath absolute path of the chunk
         * @return file name of that chunk, e.g.
         *         for absoluteMpdPath= "http://some.path.com/hpp/mode/manifest.mpd"
         *         and absoluteChunkPath"http://some.path.com/hpp/mode/video/1080p/007.m4s"
         *         "video/1080p/007.m4s" is returned
         */
        public fun getChunkFileName(absoluteMpdPath: String, absoluteChunkPath: String): String {
            // The base keeps its trailing slash; a path without '/' gives an empty base, so the
            // whole chunk path is returned.
            val mpdBasePath = absoluteMpdPath.substring(0, absoluteMpdPath.lastIndexOf('/') + 1)
            // The base is cut off only when the chunk path starts with it; otherwise the chunk
            // path without its scheme is returned.
            return if (absoluteChunkPath.startsWith(mpdBasePath)) {
                absoluteChunkPath.substring(mpdBasePath.length)
            } else {
                absoluteChunkPath.substringAfter("://")
            }
        }
    }
}
