package com.raltemex.lib.repository.network.error

import java.io.IOException

/**
 * Exception containing a more-detailed real error causing a network request to fail.
 *
 * @param serviceError - best-effort filled [ServiceError] data structure to still provide useful
 *                       information about the error
 * @param cause - (optional) original low-level exception
 */
class ServiceErrorException(val serviceError: ServiceError, cause: Throwable? = null) : IOException(cause) {

    /**
     * Inside with, message resolves to serviceError.message, not this property. Blank parts are
     * dropped: message "Not found", code "404" gives "Not found (404)".
     */
    override val message: String
        get() = with(serviceError) {
            when {
                errorCode.isBlank() && message.isBlank() -> "(unknown error)"
                errorCode.isBlank() -> message
                message.isBlank() -> errorCode
                else -> "$message ($errorCode)"
            }
        }
}
