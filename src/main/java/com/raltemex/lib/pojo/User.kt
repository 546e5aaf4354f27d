/*
 * Holds one user profile, read from or written to JSON under the @Json key names. Only userId is
 * required. Every other property defaults to null, except isKid, which defaults to false but can
 * still be null when the JSON gives null.
 */
package com.raltemex.lib.pojo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * User profile.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_id") val userId: String,
    @Json(name = "audio_language") val audioLanguage: String? = null,
    @Json(name = "subtitles_language") val subtitlesLanguage: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "showmax_rating_limit") val showmaxRatingLimit: String? = null,
    @Json(name = "color") val color: String? = null,
    @Json(name = "icon") val icon: String? = null,
    @Json(name = "is_kid") val isKid: Boolean? = false,
    @Json(name = "profile_type") val profileType: String? = null,
    @Json(name = "parental_pin") val parentalPin: String? = null,
    @Json(name = "parental_age_setting") val parentalAgeSetting: Int? = null,
    @Json(name = "created_at") val createdAt: Date? = null,
    @Json(name = "external_id") val externalId: String? = null,
) {
    /**
     * Left empty so that extension functions can be declared on User.Companion.
     */
    companion object
}
