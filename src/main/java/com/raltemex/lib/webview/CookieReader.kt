/*
 * Returns the value of the first cookie named tokenKey across the observed domains, or null.
 */
package com.raltemex.lib.webview

import android.webkit.CookieManager

class CookieReader(private val observedDomains: Set<String>) {

    fun findToken(cookieManager: CookieManager, tokenKey: String): String? {
        if (cookieManager.hasCookies()) {
            observedDomains.forEach { domain ->
                val cookies = cookieManager.getCookie(domain)?.split(";")
                cookies?.forEach { cookie ->
                    val row = cookie.trim().split("=", limit = 2)
                    if (row.first() == tokenKey) {
                        return row.getOrNull(1)
                    }
                }
            }
        }
        return null
    }

    companion object {
    }
}
