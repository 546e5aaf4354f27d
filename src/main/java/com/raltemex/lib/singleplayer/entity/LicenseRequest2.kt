package com.raltemex.lib.singleplayer.entity

/**
 * Where the licence for one verified playback is requested.
 */
data class LicenseRequest2(
    val licenseRequestUrl: String,
)
