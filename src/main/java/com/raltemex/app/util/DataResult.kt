/*
 * Models a load outcome as no data, a successful value, or a failure with an optional cause and
 * message.
 */
package com.raltemex.app.util

sealed class DataResult<out DATA> {
    object Empty : DataResult<Nothing>()
    data class Success<DATA>(val data: DATA) : DataResult<DATA>()
    data class Failure(
            val throwable: Throwable? = null,
            val message: String? = null) : DataResult<Nothing>()
}
