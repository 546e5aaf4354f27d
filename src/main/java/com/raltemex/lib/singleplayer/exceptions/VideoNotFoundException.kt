/*
 * SinglePlayerException subclass with nothing beyond its type to distinguish it.
 */
package com.raltemex.lib.singleplayer.exceptions

class VideoNotFoundException : SinglePlayerException()
