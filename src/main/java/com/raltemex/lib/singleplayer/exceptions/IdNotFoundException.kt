/*
 * Open base exception that exposes the missing id to subclasses and handlers.
 */
package com.raltemex.lib.singleplayer.exceptions

open class IdNotFoundException(val id: String) : SinglePlayerException()
