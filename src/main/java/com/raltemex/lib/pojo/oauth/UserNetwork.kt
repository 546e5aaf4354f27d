package com.raltemex.lib.pojo.oauth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two lists default to empty when their key is absent, but an explicit JSON null for either
 * one fails to parse.
 */
@JsonClass(generateAdapter = true)
data class UserNetwork(
    @Json(name = "id") val id: String?,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "master_id") val masterId: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "active") val active: Boolean?,
    @Json(name = "email_verified") val emailVerified: Boolean?,
    @Json(name = "user_type") val userType: String?,
    @Json(name = "pin_protected") val pinProtected: Boolean?,
    @Json(name = "verified_country") val verifiedCountry: String?,
    @Json(name = "sudo_set") val sudoSet: List<UserNetwork> = emptyList(),
    @Json(name = "authentication_providers") val authProviders: List<AuthenticationProvider> = emptyList(),
    @Json(name = "user_flags") val userFlags: String?
) {

    /**
     * Property depending on the user type, returns:
     * - its own `email` address when the user type is "master_user"
     * - the `email` of the first "master_user" in [sudoSet] otherwise
     */
    val masterEmail: String? get() = when (userType) {
        "master_user" -> email
        else -> sudoSet.firstOrNull { user -> user.userType == "master_user" }?.email
    }

    /**
     * Empty companion so extension members can be declared on UserNetwork.Companion.
     */
    companion object
}
