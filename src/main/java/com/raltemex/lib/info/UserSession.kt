package com.raltemex.lib.info

/**
 * [UserSession] data class.
 *
 * @param userId - user identifier
 * @param accessToken - auth access token
 * @param masterId - master identifier
 * @param email - user's email
 * @param partner - partner
 * @param contentCountry - content country
 * @param verifiedCountry - verified country code of the user
 * @param subscriptionStatus - user's subscription status
 * @param ratingLimit - type of maximum content rating these user settings allow to play.
 * @param anonymityCause - cause or reason why given user was anonymized if at all. Defaults to 0
 * @param audioLanguage - user's preferred audio language code
 * @param subtitlesLanguage - user's preferred subtitle language code
 * @param isTrialSubscription - is currently within trial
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
    val ratingLimit: String,
    val anonymityCause: Int = 0,
    val audioLanguage: String? = null,
    val subtitlesLanguage: String? = null,
    val isTrialSubscription: Boolean = false
) {
    /**
     * Anonymity depends only on the access token; a session with a userId but no token still
     * counts as anonymous.
     */
    val isAnonymous get() = accessToken == null

    companion object {
        /**
         * Fills only four fields. ratingLimit is fixed to "adults" and the rest take their
         * defaults. JvmOverloads lets Java callers drop trailing arguments in declared order.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            userId: String? = null,
            accessToken: String? = null,
            subscriptionStatus: String? = null,
            anonymityCause: Int = 0
        ) = UserSession(
            accessToken = accessToken,
            userId = userId,
            subscriptionStatus = subscriptionStatus,
            ratingLimit = "adults",
            anonymityCause = anonymityCause
        )
    }
}
