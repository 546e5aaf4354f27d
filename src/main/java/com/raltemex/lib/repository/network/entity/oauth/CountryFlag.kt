package com.raltemex.lib.repository.network.entity.oauth

import android.support.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Single flag belonging to a country and denoting some special status or specifics.
 */
@Keep
enum class CountryFlag {
    /**
     * Whether a country supports freemium.
     */
    @SerializedName("freemium_allowed")
    FREEMIUM_ALLOWED
}
