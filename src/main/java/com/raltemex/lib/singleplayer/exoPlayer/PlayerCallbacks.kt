package com.raltemex.lib.singleplayer.exoPlayer

/**
 * Registry of the [PlayerController] listener interfaces. A listener is registered for every
 * listener interface it implements.
 */
interface PlayerCallbacks {
    fun add(listener: Any)
    fun remove(listener: Any)
}
