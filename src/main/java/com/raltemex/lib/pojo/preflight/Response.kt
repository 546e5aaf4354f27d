/*
 * Server reply with an optional log level and action; allowSignIn becomes true when the
 * allow_signin key is absent.
 */
package com.raltemex.lib.pojo.preflight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response(
    @Json(name = "log_level") val logLevel: LogLevel?,
    @Json(name = "action") val action: Action?,
    @Json(name = "allow_signin") val allowSignIn: Boolean = true
)
