/*
 * Maps by unchecked cast; erasure means the input returns unchanged.
 */
package com.raltemex.lib.utils.error

class SimpleThrowableMapper<To : Throwable> : ThrowableMapper<To>() {

    @Suppress("UNCHECKED_CAST")
    override fun map(error: Throwable): To {
        return error as To
    }
}
