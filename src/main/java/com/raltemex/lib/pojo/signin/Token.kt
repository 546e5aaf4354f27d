/*
 * Holds an access token response that TokenJsonAdapter maps to and from JSON under these
 * snake_case names.
 */
package com.raltemex.lib.pojo.signin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All seven fields are non-null Strings, so each must be present and non-null in the JSON.
 */
@JsonClass(generateAdapter = true)
data class Token(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "expires_in") val expiresIn: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "scope") val scope: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "session") val session: String
)
