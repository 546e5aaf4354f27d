package com.raltemex.app.feature.cast.lib

data class SubtitlesTrack(

    val isForced: Boolean,
    val id: String,
    val uri: String,
    val language: String,
    val trackId: Long,
    val displayName: String
) : TrackIdentity {

    override val label: String
        get() = displayName

    override val numericId: Long
        get() = trackId

    /**
     * A trackId of -1 marks a track whose numeric id is unknown.
     */
    fun hasUnknownTrackId() = trackId == -1L
}
