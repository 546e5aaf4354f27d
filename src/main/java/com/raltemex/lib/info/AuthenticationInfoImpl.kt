/*
 * Exposes the current session's access token, user id and rating limit (returned as
 * showmaxRating), reading userSessionStore.current anew on every property access.
 */
package com.raltemex.lib.info

class AuthenticationInfoImpl(
    private val userSessionStore: UserSessionStore
) : AuthenticationInfo() {
    override val accessToken: String?
        get() = userSessionStore.current.accessToken

    override val userId: String?
        get() = userSessionStore.current.userId

    override val showmaxRating: String?
        get() = userSessionStore.current.ratingLimit
}
