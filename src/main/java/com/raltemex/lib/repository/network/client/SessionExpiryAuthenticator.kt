package com.raltemex.lib.repository.network.client

import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Invalidate user session by marking token as expired when 401 response for specific token is captured and request
 * is not for token (e.g. not to oauth/token endpoint)
 */
class SessionExpiryAuthenticator(
    private val userSessionStore: UserSessionStore,
) : Authenticator {

    /**
     * Always returns null, so OkHttp never retries and the 401 is passed on to the caller.
     */
    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        val request = response.request
        val requestUrl = request.url.toString()

        // do not invalidate session on 401 returned by this endpoint
        if (requestUrl.contains("/downloads/events")) {
            return null
        }

        if (requestUrl.contains("oauth/token")) {
            return null
        }

        val authorizationHeader = request.header("Authorization") ?: return null
        // The token is the last space-separated part, matching BearerTokenFormatter. The session
        // is expired only when the 401 was for the token currently stored. A request sent with an
        // older token leaves a newer session alone.
        authorizationHeader
            .split(" ")
            .lastOrNull()
            ?.takeIf { it == userSessionStore.current.accessToken }
            ?.also {
                LOG.warn("session has expired")
                userSessionStore.setAnonymous(2)
            }

        return null
    }

    private companion object {

        val LOG = AppLogger("AuthenticatorImpl")
    }
}
