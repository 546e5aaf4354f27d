package com.raltemex.lib.repository.network.error

/**
 * Exception thrown when network connectivity is lost/interrupted/unavailable
 *
 * @param cause - original low-level exception
 */
class NoInternetException(cause: Throwable? = null) : RuntimeException(cause)
