package com.raltemex.lib.info

/**
 * Contains commonly shared user and authentication information. Read-only.
 */
abstract class UserInfo {
    abstract val userId: String?

    abstract val contentCountry: String?

    abstract val subscriptionStatus: String?

    /**
     * Matches AuthenticationInfo.showmaxRating; both implementations read the session's
     * ratingLimit.
     */
    abstract val ratingLimit: String?
}
