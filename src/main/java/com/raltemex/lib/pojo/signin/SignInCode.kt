/*
 * Holds a sign-in code record that SignInCodeJsonAdapter reads from and writes to JSON under the
 * snake_case names given here.
 */
package com.raltemex.lib.pojo.signin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only userId and tokenUrl may be null or absent, and the adapter rejects null or missing values
 * for every other field.
 */
@JsonClass(generateAdapter = true)
data class SignInCode(
    @Json(name = "active") val active: Boolean,
    @Json(name = "id") val id: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "expires_at") val expiresAt: String,
    @Json(name = "hw_code") val hwCode: String,
    @Json(name = "signin_code") val signInCode: String,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "token_url") val tokenUrl: String?
)
