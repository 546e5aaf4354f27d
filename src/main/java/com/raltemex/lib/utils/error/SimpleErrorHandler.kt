/*
 * Adapts a callback typed for one throwable subtype to ErrorHandler<Throwable>, running each
 * throwable through a mapper first.
 */
package com.raltemex.lib.utils.error

class SimpleErrorHandler<Error : Throwable>(
    private val throwableMapper: ThrowableMapper<Error>,
    private val callback: ErrorHandler<Error>
) : ErrorHandler<Throwable> {

    /**
     * Defaults to SimpleThrowableMapper, which casts without converting.
     */
    constructor(callback: ErrorHandler<Error>) : this(SimpleThrowableMapper(), callback)

    override fun handle(throwable: Throwable): Boolean {
        val mappedError = throwableMapper.map(throwable) ?: return false
        return callback.handle(mappedError)
    }
}
