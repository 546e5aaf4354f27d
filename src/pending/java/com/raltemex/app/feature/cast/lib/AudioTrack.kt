package com.raltemex.app.feature.cast.lib

/**
 * Data class that represents audio track.
 */
data class AudioTrack(
    val id: String,
    val uri: String,
    val language: String,
    val subtitlesTracks: List<SubtitlesTrack>,
    override val trackId: Long,

    val displayName: String
) : TrackIdentity {
    /**
     * The label is displayName, not language or id.
     */
    override fun getLabel(): String {
        return displayName
    }
}
