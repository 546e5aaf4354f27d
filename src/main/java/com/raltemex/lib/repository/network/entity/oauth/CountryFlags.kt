package com.raltemex.lib.repository.network.entity.oauth

import android.support.annotation.Keep

/**
 * Carrier object for [countryCode and a set of its flags][CountryFlag].
 */
@Keep
data class CountryFlags(
    /**
     * Code of the country.
     */
    val countryCode: String,

    /**
     * Set of flags associated with the country.
     */
    val flags: Set<CountryFlag>
) {

    /**
     * Whether freemium is allowed in the country.
     */
    val isFreemiumAllowed: Boolean
        get() = flags.contains(CountryFlag.FREEMIUM_ALLOWED)
}
