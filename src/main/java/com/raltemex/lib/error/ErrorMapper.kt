package com.raltemex.lib.error

/**
 * In order to display error messages and codes to user and logs them properly
 * it is necessary to have something that is able to map raised exception
 * to ErrorData structure. Mapping tool can also translate platform specific exceptions
 * to project specific ones.
 */
interface ErrorMapper {

    /**
     * Checks if given mapper is able to map given exception to [ErrorData]
     */
    fun canHandle(throwable: Throwable): Boolean

    /**
     * Returns a [ErrorData] instance representing a given error and [detail].
     * Optional [detail] object may be interesting for some error mappers.
     *
     */
    fun getFor(throwable: Throwable, detail: Any? = null): ErrorData
}
