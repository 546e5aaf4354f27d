/*
 * Maps the user id and access token from AuthenticationInfo to a Session, reading both afresh on
 * each create call.
 */
package com.raltemex.lib.download.net

import com.raltemex.lib.info.AuthenticationInfo

/**
 * Creates [Session] based on data provided by [AuthenticationInfo] instance
 */
public open class SessionFactory(private val authenticationInfo: AuthenticationInfo) {

    public open fun create(): Session {
        val userId = authenticationInfo.userId
        val accessToken = authenticationInfo.accessToken
        // Both values must be non-null for an authenticated session; the token is only checked,
        // never stored in the Session.
        return if (userId == null || accessToken == null) {
            Session.Anonymous
        } else {
            Session.Authenticated(userId)
        }
    }
}
