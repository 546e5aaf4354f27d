/*
 * Wraps the nullable country_flags string; isShowmaxAvailable is true only when it contains
 * "showmax_available" as a substring.
 */
package com.raltemex.lib.pojo.geolocation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeolocationResponse(@Json(name = "country_flags")
val countryFlags: String?) {
    val isShowmaxAvailable: Boolean get() {
        return this.countryFlags?.contains("showmax_available") ?: false
    }
}
