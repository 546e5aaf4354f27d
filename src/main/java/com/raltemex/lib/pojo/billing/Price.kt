/*
 * Holds a price as a numeric amount, a currency and a ready-formatted display string, all
 * required.
 */
package com.raltemex.lib.pojo.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "amount") val amount: Double,
    @Json(name = "currency") val currency: String,
    @Json(name = "formatted") val formatted: String
)
