package com.raltemex.lib.pojo.usersession

/**
 * Contains all relevant info about current session.
 *
 * @property accessToken access token.
 * @property userId user id.
 * @property masterId user id of the master user.
 * @property email email address.
 * @property partner partner of the user.
 * @property contentCountry content country code (String).
 * @property verifiedCountry verified country code.
 * @property subscriptionStatus subscription status of the user.
 * @property ratingLimit rating limit for available content.
 * @property anonymityCause the cause of an anonymous user (i.e. if user is anonymous).
 * @property audioLanguage default audio language
 * @property subtitlesLanguage default subtitles language.
 * @property isTrialSubscription true if user is in trial subscription, false otherwise.
 * @property parentalPin pin to access parental settings.
 * @property parentalAgeSetting parental age setting (-1 when not set).
 * @property profileType type of user's profile (e.g. master).
 * @property adultInKidsModeRating rating which user in kids mode can access from adult only part
 * @property isKid flag if user is kid.
 * @property externalId external ID identifying user profile.
 * @property subProfilesCount count of sub profiles.
 * @property userFlags comma separated values of possible user flags
 */
data class UserSession(
    val accessToken: String? = null,
    val userId: String? = null,
    val masterId: String? = null,
    val email: String? = null,
    val partner: String? = null,
    val contentCountry: String? = null,
    val verifiedCountry: String? = null,
    val subscriptionStatus: String?,
    val ratingLimit: String?,
    val anonymityCause: Int = 0,
    val audioLanguage: String? = null,
    val subtitlesLanguage: String? = null,
    val isTrialSubscription: Boolean = false,
    val parentalPin: String? = null,
    val parentalAgeSetting: Int? = null,
    val profileType: String? = null,
    val adultInKidsModeRating: String? = null,
    val isKid: Boolean = false,
    val externalId: String? = null,
    val subProfilesCount: Int? = 0,
    val userFlags: String? = null,
) {
    /**
     * Also true for a profile that is not a kid, whenever an adult-in-kids-mode rating is set.
     */
    fun isKidOrAdultRated(): Boolean {
        return isKid || hasAdultInKidsModeRating()
    }

    fun isMasterProfile(): Boolean = profileType == "master"

    val isMasterProfile: Boolean
        @JvmName("masterProfile") get() = isMasterProfile()

    /**
     * Null flags give false. Entries are trimmed and matched exactly, so "a, migrated_user"
     * matches but "migrated_users" does not.
     */
    fun hasMigratedUser(): Boolean = userFlags?.split(",")?.map { it.trim() }?.contains("migrated_user") == true

    /** The service is closed for this user: the flag "tombstoned" among the user flags, matched as above. */
    val isTombstoned: Boolean get() = userFlags?.split(",")?.map { it.trim() }?.contains("tombstoned") == true

    /**
     * Only these exact strings count. They also count as paid in isPaidSubscription.
     */
    fun isMobileOnly(): Boolean = (subscriptionStatus == "mobile_only") ||
            (subscriptionStatus == "sports_mobile_only") ||
            (subscriptionStatus == "mobile_only_weekly") ||
            (subscriptionStatus == "sports_mobile_only_weekly")

    /**
     * Any status other than null, "anonymous" or "free" counts as paid, including unrecognised
     * strings.
     */
    fun isPaidSubscription(): Boolean = subscriptionStatus != null && subscriptionStatus != "anonymous" && subscriptionStatus != "free"

    /**
     * A full status without an access token is not treated as full.
     */
    fun isFullSubscription(): Boolean = !hasNoAccessToken() && (subscriptionStatus == "full" || subscriptionStatus == "sports_full")

    fun hasParentalControl(): Boolean {
        // Needs both a pin and an age setting, and an age setting of -1 means not set.
        return parentalPin != null && parentalAgeSetting != null && (parentalAgeSetting != -1)
    }

    fun getAdultRatingOrRatingLimit(): String? {
        // The kids-mode adult rating wins over ratingLimit when both are set.
        return adultInKidsModeRating ?: ratingLimit
    }

    val adultRatingOrRatingLimit: String?
        @JvmName("adultRatingOrRatingLimit") get() = getAdultRatingOrRatingLimit()

    val contentCountryValue: String?
        @JvmName("contentCountryValue") get() = getContentCountryValue()

    fun getContentCountryValue(): String? {
        return contentCountry
    }

    val verifiedCountryOrNull: String?
        @JvmName("verifiedCountryOrNullValue") get() = getVerifiedCountryOrNull()

    fun getVerifiedCountryOrNull(): String? {
        return verifiedCountry
    }

    fun hasAdultInKidsModeRating(): Boolean {
        return adultInKidsModeRating != null
    }

    fun hasNoAccessToken(): Boolean {
        return accessToken == null
    }

    val isAnonymous: Boolean
        get() = hasNoAccessToken()

    fun isFreeSubscription(): Boolean {
        return subscriptionStatus == "free"
    }

    companion object {
        /**
         * SubscriptionStatus and ratingLimit have no constructor defaults, so this supplies null
         * for them. Every other field takes its default.
         */
        fun create(
            userId: String? = null,
            accessToken: String? = null,
            subscriptionStatus: String? = null,
            anonymityCause: Int = 0,
            ratingLimit: String? = null
        ): UserSession {
            return UserSession(accessToken = accessToken, userId = userId, subscriptionStatus = subscriptionStatus, ratingLimit = ratingLimit, anonymityCause = anonymityCause)
        }
    }
}
