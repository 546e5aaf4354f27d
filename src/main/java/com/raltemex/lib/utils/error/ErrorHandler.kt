/*
 * Contract for error handlers; returning false lets ErrorHandlers fall back to its default
 * handler.
 */
package com.raltemex.lib.utils.error

interface ErrorHandler<in T : Throwable> {
    fun handle(throwable: T): Boolean
}
