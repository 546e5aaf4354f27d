package com.raltemex.lib.singleplayer.util.bif

/**
 * One entry of a BIF frame table: the frame's index, its timestamp and where its image starts in
 * the file.
 */
internal data class BifFrame(
    val index: Int,
    val timestamp: Int,
    val offset: Int,
)
