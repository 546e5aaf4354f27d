/*
 * Holds the error details read from a server error response body; every field is optional.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ServerErrorData(
        @Json(name = "error_code") val errorCode: String?,
        @Json(name = "message") val message: String?,
        @Json(name = "error") val error: String?) {

    /**
     * Uses message first, then error, then a fixed fallback text, so the result is never null.
     */
    fun responseMessage(): String = message ?: error ?: "no response message"
}
