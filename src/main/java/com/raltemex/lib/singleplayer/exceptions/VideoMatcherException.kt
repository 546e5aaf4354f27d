/*
 * SinglePlayerException subclass that adds no message, cause or other state.
 */
package com.raltemex.lib.singleplayer.exceptions

class VideoMatcherException : SinglePlayerException()
