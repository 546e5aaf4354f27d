/*
 * Subtitles track data; trackId backs getTrackId and numericId, and a value of -1 marks an unknown
 * track id.
 */
package com.raltemex.app.feature.cast.lib

data class SubtitlesTrack(

    val isForced: Boolean,
    val id: String,
    val uri: String,
    val language: String,
    @JvmField val trackId: Long,
    val displayName: String
) : TrackIdentity {

    override fun getTrackId(): Long = trackId

    override fun getLabel(): String = displayName

    val numericId: Long
        get() = trackId

    fun hasUnknownTrackId() = trackId == -1L
}
