package com.raltemex.lib.info

/**
 * Contains commonly shared user and authentication information. Read-only.
 */
abstract class AuthenticationInfo {
    abstract val accessToken: String?

    abstract val userId: String?

    /**
     * In AuthenticationInfoImpl this is the session's ratingLimit, not a separate value.
     */
    abstract val showmaxRating: String?
}
