/*
 * Lists the kinds of content warning, and Moshi's built-in enum adapter maps each one to the wire
 * string in its @Json name.
 */
package com.raltemex.lib.pojo.catalogue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContentWarningType {
    @Json(name = "restricted_content_warning")
    RESTRICTED,
    @Json(name = "freemium_age_consent")
    AGE_CONSENT
}
