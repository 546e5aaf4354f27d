/*
 * OkHttp cookie jar that works with the WebView cookie store. Requests to hosts containing
 * apiUrls.host receive the stored cookies that have not expired, and other hosts receive none.
 * Cookies from responses whose URL matches a listed pattern are copied into the WebView
 * CookieManager. Cookies from the /governor/ab endpoint also replace the set kept by CookieStore.
 * CookieStore loads that set from SharedPreferences once and then serves it from memory.
 */
package com.raltemex.lib.repository.network.client

import android.content.Context
import android.content.SharedPreferences
import android.webkit.CookieManager
import com.raltemex.lib.log.AppLogger
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Copies cookies of selected endpoints into the WebView [CookieManager] and persists Governor cookies.
 */
class WebViewCookieJar(
    context: Context,
    apiUrls: ApiUrls,
) : CookieJar {

    /**
     * getInstance can throw, in which case copying to WebView is skipped through the null-safe
     * call in saveFromResponse.
     */
    private val cookieManager = try {
        CookieManager.getInstance()
    } catch (e: Exception) {
        LOG.errorWithThrowable("T114436 Cannot instantiate cookie manager", e)
        null
    }
    private val cookieStore = CookieStore(context, apiUrls)
    private val apiUrls = apiUrls

    override fun loadForRequest(
        url: HttpUrl,
    ): List<Cookie> {
        // This is a substring test, so any subdomain such as api.<host> matches.
        return if (url.host.contains(apiUrls.host)) {
            cookieStore.validCookies
        } else {
            // unknown cookies are not sent
            emptyList()
        }
    }

    override fun saveFromResponse(
        url: HttpUrl,
        cookies: List<Cookie>,
    ) {
        val urlString = url.toString()
        if (cookieUrlPatterns.any { urlString.contains(it) }) {
            try {
                // One try covers the whole loop, so a failure stops the remaining cookies of this
                // response from being copied.
                cookies.forEach { cookie -> cookieManager?.setCookie(urlString, cookie.toString()) }
            } catch (exception: Throwable) {
                LOG.errorWithThrowable("T71445 failed to set cookies", exception)
            }

            // Only responses from the /governor/ab endpoint update the persisted set. Cookies from
            // the token endpoint reach only the WebView.
            if (urlString.contains(CookieStore.GOVERNOR_PATTERN)) {
                // Governor store cookies
                cookieStore.saveCookies(cookies)
            }
        }
    }

    companion object {

        // Cookies from responses of these endpoints are copied to the cookie manager
        val cookieUrlPatterns = listOf("/governor/ab", "/oauth/token")
        val LOG = AppLogger("WebviewCookieHandler")
    }

    /**
     * Persistent cookie storage. Stores Governor cookies only.
     */
    internal class CookieStore(
        private val context: Context,
        private val apiUrls: ApiUrls,
    ) {

        private val preferences: SharedPreferences by lazy {
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }

        /**
         * Cookies with "Governor" domain
         */
        private val cookies: MutableList<Cookie> by lazy {
            // Stored strings are parsed once, against the bare host. A stored string that does not
            // parse is skipped.
            val governorUrl = "https://${apiUrls.host}".toHttpUrl()
            // The default empty set makes the key-missing case yield no cookies.
            val encodedCookies: Set<String> = preferences.getStringSet(KEY_COOKIE_STORE, emptySet())!!
            encodedCookies.mapNotNull { Cookie.parse(governorUrl, it) }.toMutableList()
        }

        val validCookies: List<Cookie>
            /**
             * Expired cookies are filtered out on each read but stay in memory and in preferences
             * until the next save.
             */
            @Synchronized get() = cookies.filter { it.expiresAt > System.currentTimeMillis() }

        @Synchronized
        fun saveCookies(
            newCookies: List<Cookie>,
        ) {
            // Each save replaces the whole set, so an empty list clears the store. The getter and
            // this method share the instance lock.
            cookies.clear()
            newCookies.forEach { cookies.add(it) }
            // apply() writes asynchronously, while the in-memory list is already updated.
            preferences.edit().putStringSet(KEY_COOKIE_STORE, cookies.map { it.toString() }.toSet()).apply()
        }

        companion object {

            private const val PREFERENCES_NAME = "GovernorCookieStore.PREF_NAME"
            private const val KEY_COOKIE_STORE = "GovernorCookieStore.KEY_COOKIE_STORE"
            /**
             * This value equals one of the entries in cookieUrlPatterns, so these responses are
             * also copied to the WebView.
             */
            const val GOVERNOR_PATTERN = "/governor/ab"
        }
    }
}
