/*
 * Response that keeps the license_request JSON value as a raw string.
 */
package com.raltemex.lib.download.net

import com.google.gson.annotations.SerializedName

data class LicenseRequestResponse(
        @SerializedName("license_request")
        val body: String)
