/*
 * Holds a URL list with an ExoPlayer PlaybackException, its string code and a decoder-failure
 * flag.
 */
package com.raltemex.lib.singleplayer.entity

import com.google.android.exoplayer2.PlaybackException

data class AlreadyFailedStreams(
    val urls: List<String> = emptyList(),
    val originError: PlaybackException,
    val originErrorCode: String,
    val decoderFailed: Boolean = false
)
