/*
 * Holds token fields parsed from JSON by Moshi, mapping snake_case keys to nullable Kotlin
 * properties.
 */
package com.raltemex.lib.pojo.oauth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so absent keys parse as null; expires_in stays a string.
 */
@JsonClass(generateAdapter = true)
data class SwitchTokenNetwork(
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "secure_token") val secureToken: String?,
    @Json(name = "expires_in") val expiresIn: String?,
    @Json(name = "session") val session: String?
)
