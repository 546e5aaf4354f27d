/*
 * Pairs a country code with its flag set, and isFreemiumAllowed only checks whether
 * FREEMIUM_ALLOWED is in that set.
 */
package com.raltemex.lib.pojo.oauth

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = false)
data class CountryFlags(

  val countryCode: String,

  val flags: Set<CountryFlag>

) {

  val isFreemiumAllowed: Boolean
    get() = flags.contains(CountryFlag.FREEMIUM_ALLOWED)

}
