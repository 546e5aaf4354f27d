/*
 * Holds a token response mapped from snake_case JSON keys: nullable strings, plus a
 * request_country_verification flag that defaults to false when its key is absent.
 */
package com.raltemex.lib.pojo.oauth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenNetwork(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "secure_token") val secureToken: String?,
    @Json(name = "expires_in") val expiresIn: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "scope") val scope: String?,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "request_country_verification") val requestCountryVerification: Boolean = false,
    @Json(name = "session") val session: String?
)
