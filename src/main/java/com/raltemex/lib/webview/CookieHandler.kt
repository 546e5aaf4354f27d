/*
 * Bridges okhttp Cookie objects and the WebView cookie store. CookieFactory builds cookies scoped
 * to path / on a domain derived from the environment tier. WebViewCookieHandler writes, reads,
 * flushes and clears cookies through the CookieManager singleton, which it fetches again on every
 * call. When the manager can't be obtained, the failure is logged and each operation does nothing,
 * with getCookie returning null.
 */
package com.raltemex.lib.webview

import android.webkit.CookieManager
import com.raltemex.lib.info.EnvironmentInfo
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.log.AppLogger
import okhttp3.Cookie

abstract class CookieHandler {
    abstract fun setCookies(cookies: List<Cookie>)
    abstract fun flush()
    abstract fun getCookie(tokenKey: String): String?
    abstract fun removeAllCookies()

    class CookieFactory(private val environmentInfo: EnvironmentInfo) {
        // When expires is null, expiresAt is never called, so okhttp builds a non-persistent
        // cookie.
        fun createCookie(name: String, value: String, expires: Long? = null): Cookie {
            return Cookie.Builder()
                .name(name)
                .value(value)
                .path("/")
                .domain("videoapp.${environmentInfo.tier}")
                .apply {
                    if (expires != null) {
                        this.expiresAt(expires)
                    }
                }
                .build()
        }
    }

    class WebViewCookieHandler(infoProvider: InfoProvider) : CookieHandler() {
        private val tier: String = infoProvider.environmentInfo.tier
        /**
         * CookieReader receives only these four origins, the base and secure hosts under both http
         * and https.
         */
        private val allowedDomains = hashSetOf(
            "http://videoapp.$tier",
            "http://secure.videoapp.$tier",
            "https://videoapp.$tier",
            "https://secure.videoapp.$tier"
        )
        private val cookieReader: CookieReader = CookieReader(allowedDomains)

        override fun setCookies(cookies: List<Cookie>) {
            val manager = getCookieManager() ?: return
            // Cookie acceptance is switched on before any cookie is written.
            manager.setAcceptCookie(true)
            cookies.forEach {
                // Each cookie is stored under its own domain, using the Set-Cookie string that
                // toString produces.
                manager.setCookie(it.domain, it.toString())
            }
        }

        override fun removeAllCookies() {
            val manager = getCookieManager() ?: return
            // With a null callback, the result of the removal is not reported.
            manager.removeAllCookies(null)
        }

        override fun flush() {
            getCookieManager()?.flush()
        }

        override fun getCookie(tokenKey: String): String? {
            return getCookieManager()?.let {
                cookieReader.findToken(it, tokenKey)
            }
        }

        private fun getCookieManager(): CookieManager? {
            // Every Throwable from getInstance, errors included, is caught here and turned into a
            // null manager instead of propagating.
            return try {
                CookieManager.getInstance()
            } catch (throwable: Throwable) {
                log.errorWithThrowable("T71445 failed to init cookie manager", throwable)
                null
            }
        }
    }

    companion object {
        private val log = AppLogger("CookieHandler")

        /**
         * The returned handler is always the WebView implementation.
         */
        fun create(defaultInfoProvider: InfoProvider): CookieHandler {
            return WebViewCookieHandler(defaultInfoProvider)
        }
    }
}
