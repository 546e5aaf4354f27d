/*
 * Postal address whose four optional string fields map to same-named JSON keys; all default to
 * null.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "street")
    val street: String? = null,

    @Json(name = "city")
    val city: String? = null,

    @Json(name = "zip")
    val zip: String? = null,

    @Json(name = "country")
    val country: String? = null
)
