/*
 * Holds billing and subscription fields mapped from snake_case JSON keys; recurrentAllowed must be
 * present and non-null, all other fields may be null, and trial falls back to false when absent.
 */
package com.raltemex.lib.pojo.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingNetwork (
    @Json(name = "id") val id: String?,
    @Json(name = "recurrent_allowed") val recurrentAllowed: Boolean,
    @Json(name = "subscription_status") val subscriptionStatus: String?,
    @Json(name = "partner") val partner: String?,
    @Json(name = "atb_partner") val atbPartner: String?,
    @Json(name = "subscription_expiration") val subscriptionExpiration: String?,
    @Json(name = "content_country") val contentCountry: String?,
    @Json(name = "trial") val trial: Boolean? = false
)
