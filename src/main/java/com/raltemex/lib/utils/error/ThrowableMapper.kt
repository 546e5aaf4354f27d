/*
 * Base for converting any throwable into the error type To.
 */
package com.raltemex.lib.utils.error

abstract class ThrowableMapper<To: Throwable> {
    abstract fun map(throwable: Throwable): To
}
