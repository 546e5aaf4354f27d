/*
 * Describes an authentication provider entry whose four JSON keys are all required and non-null;
 * no property has a default.
 */
package com.raltemex.lib.pojo.oauth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationProvider(
    @Json(name = "id") val id: Int,
    @Json(name = "provider_name") val providerName: String,
    @Json(name = "remote_id") val remoteId: String,
    @Json(name = "resource_owner_id") val resource_owner_id: String
)
