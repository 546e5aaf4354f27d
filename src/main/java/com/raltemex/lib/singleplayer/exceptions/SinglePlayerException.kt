/*
 * Open base exception that several exceptions here extend; its cause defaults to null.
 */
package com.raltemex.lib.singleplayer.exceptions

open class SinglePlayerException(cause: Throwable? = null) : Exception(cause)
