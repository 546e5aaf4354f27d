package com.raltemex.lib.error

/**
 * Maps a failure to the error code that is reported for it.
 */
interface ErrorCodeMapper {

    fun getFor(throwable: Throwable): String
}
