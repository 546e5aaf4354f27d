/*
 * Exposes the current session's user id, content country, subscription status and rating limit,
 * reading each from userSessionStore.current every time a property is read.
 */
package com.raltemex.lib.info

class UserInfoImpl(
    private val userSessionStore: UserSessionStore
) : UserInfo() {
    override val userId: String?
        get() = userSessionStore.current.userId

    override val contentCountry: String?
        get() = userSessionStore.current.contentCountry

    override val subscriptionStatus: String?
        get() = userSessionStore.current.subscriptionStatus

    override val ratingLimit: String?
        get() = userSessionStore.current.ratingLimit
}
