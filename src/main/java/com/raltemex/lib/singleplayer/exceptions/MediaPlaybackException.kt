/*
 * Exception with neither message nor cause, extending Exception directly rather than
 * SinglePlayerException.
 */
package com.raltemex.lib.singleplayer.exceptions

class MediaPlaybackException : Exception()
