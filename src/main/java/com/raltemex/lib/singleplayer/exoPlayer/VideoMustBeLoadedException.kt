package com.raltemex.lib.singleplayer.exoPlayer

/**
 * Thrown when the player is used before a video was loaded, or after it was released.
 */
class VideoMustBeLoadedException(message: String) : IllegalStateException(message)
