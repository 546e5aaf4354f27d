/*
 * Rewrites each outgoing request from the current user session. Non-PUT requests get content
 * country, rating and subscription status query parameters. Every request gets lang, has a
 * {user_id} path segment replaced and has its Accept header forced to JSON. A bearer token is
 * attached only for HTTPS calls to the tier hosts. For network responses from those hosts, the
 * server Date header is passed to ShowmaxDate.
 */
package com.raltemex.lib.repository.network.client

import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import okhttp3.Interceptor
import okhttp3.Response

class SessionHeaderInterceptor(
    private val userSessionStore: UserSessionStore,
    private val defaultInfoProvider: InfoProvider
) : Interceptor {

    /**
     * These are matched as case-insensitive exact host names in intercept. For example, a tier "x" gives
     * "api.streaming.x.example", the hosts ApiUrls builds.
     */
    private val showmaxHosts = listOf(
        "api.streaming.${defaultInfoProvider.environmentInfo.tier}.example",
        "log.streaming.${defaultInfoProvider.environmentInfo.tier}.example",
        "secure.streaming.${defaultInfoProvider.environmentInfo.tier}.example"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url
        // The session object is read once here, and that same object supplies every parameter, the
        // user id and the token below.
        val userSession = userSessionStore.current

        // Presence checks use the caller's original names, so a parameter the caller already set
        // is neither overwritten nor duplicated.
        val queryParameterNames = requestUrl.queryParameterNames
        val requestUrlBuilder = requestUrl.newBuilder()

        // PUT requests skip all three session parameters but still get lang and the user id
        // substitution.
        if (request.method != "PUT") {
            if (!queryParameterNames.contains(CONTENT_COUNTRY)) {
                userSession.contentCountryValue?.let { contentCountry ->
                    requestUrlBuilder.addQueryParameter(CONTENT_COUNTRY, contentCountry)
                }
            }

            if (!queryParameterNames.contains(RATING)) {
                userSession.ratingLimit?.let { rating ->
                    requestUrlBuilder.addQueryParameter(RATING, rating)
                }
            }

            if (!queryParameterNames.contains(SUBSCRIPTION_STATUS)) {
                // When requestUrl.pathSegments contains "catalogue", subscription status is always sent,
                // with "anonymous" as the fallback. Otherwise it is sent only when the session has
                // one.
                if (requestUrl.pathSegments.contains("catalogue")) {
                    requestUrlBuilder.addQueryParameter(SUBSCRIPTION_STATUS, userSession.subscriptionStatus ?: "anonymous")
                } else {
                    userSession.subscriptionStatus
                        ?.let { subscriptionStatus ->
                            requestUrlBuilder.addQueryParameter(SUBSCRIPTION_STATUS, subscriptionStatus)
                        }
                }
            }
        }
        // lang comes from InfoProvider, not the session; for example, ?a=1 becomes ?a=1&lang=en
        // when the language is en.
        if (!queryParameterNames.contains("lang")) {
            requestUrlBuilder.addQueryParameter("lang", defaultInfoProvider.languageInfo.language)
        }

        // setPathSegment is called only when "{user_id}" is found and the session has a user id.
        val pathSegmentIndex = requestUrl.pathSegments.indexOf("{user_id}")
        val userId = userSession.userId
        // With no user id in the session, the literal {user_id} segment stays in the URL.
        if (pathSegmentIndex != -1 && userId != null) {
            requestUrlBuilder.setPathSegment(pathSegmentIndex, userId)
        }

        // header() replaces any Accept value the caller set.
        val requestWithDefaultParams = request.newBuilder()
            .header("Accept", "application/json")
            .url(requestUrlBuilder.build())
            .build()

        // A blank Authorization header counts as absent, so the session token may replace it.
        val containsAuthorization = requestWithDefaultParams.header("Authorization")
            ?.let { !it.isNullOrBlank() }
            ?: false
        // Scheme and host come from the original URL, which the builder above leaves unchanged.
        val isSecureRequest = requestUrl.scheme.equals("https", true)
        val isShowmaxRequest = showmaxHosts.any { requestUrl.host.equals(it, true) }
        val accessToken = userSession.accessToken

        // All five checks must pass, so the token is not sent by this interceptor over plain http,
        // to any other host, or over a caller's own non-blank Authorization.
        val response = if (!containsAuthorization &&
            isSecureRequest &&
            isShowmaxRequest &&
            accessToken != null &&
            !accessToken.isBlank()
        ) {
            val requestWithAccessToken = requestWithDefaultParams.newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
            chain.proceed(requestWithAccessToken)
        } else {
            chain.proceed(requestWithDefaultParams)
        }

        // The date is only read from Showmax responses for which response.cacheResponse is null.
        if (isShowmaxRequest && response.cacheResponse == null) {
            // getDate returns null when the Date header is missing or unparsable, and then nothing
            // is updated.
            response.headers.getDate("date")
                ?.also { ShowmaxDate.updateDateFromResponse(it.time) }
        }
        return response
    }

    companion object {
        /**
         * Each name is used both for the presence check and for the parameter it adds.
         */
        private const val CONTENT_COUNTRY = "content_country"
        private const val RATING = "showmax_rating"
        private const val SUBSCRIPTION_STATUS = "subscription_status"
    }
}
