/*
 * Moshi model for the verify-download response, holding its license_request string.
 */
package com.raltemex.lib.download.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassicLicenseResponse(@Json(name = "license_request") val licenseRequest: String)
