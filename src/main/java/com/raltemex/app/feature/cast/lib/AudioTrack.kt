/*
 * Immutable audio track that carries its subtitle tracks and exposes trackId and displayName as
 * the TrackIdentity id and label.
 */
package com.raltemex.app.feature.cast.lib

/**
 * Data class that represents audio track.
 */
data class AudioTrack(
    val id: String,
    val uri: String,
    val language: String,
    val subtitlesTracks: List<SubtitlesTrack>,
    @JvmField val trackId: Long,

    val displayName: String
) : TrackIdentity {
    override fun getTrackId(): Long = trackId

    override fun getLabel(): String {
        return displayName
    }
}
