package com.raltemex.app.feature.cast.lib

/**
 * Always holds exactly one active audio track and one active subtitles track. Neither can be null.
 */
data class CastTracks(
        /**
         * List of audio tracks.
         */
        val audioTracks: List<AudioTrack>,

        /**
         * Currently active audio track.
         */
        val activeAudioTrack: AudioTrack,

        /**
         * Currently active subtitles track.
         */
        val activeSubtitlesTrack: SubtitlesTrack
)
