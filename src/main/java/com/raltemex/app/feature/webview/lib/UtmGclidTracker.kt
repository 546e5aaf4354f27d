/*
 * Call order matters: a store call replaces earlier data, and the first appendUtmParams or
 * getStoredParams afterwards consumes it, so later URLs get only the app_webview marker. The state
 * lives in SharedPreferences, so it outlives this instance.
 */
package com.raltemex.app.feature.webview.lib

import android.content.Context
import android.content.SharedPreferences
import android.net.UrlQuerySanitizer
import androidx.annotation.VisibleForTesting
import androidx.core.content.edit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * Stores the UTM and gclid parameters parsed from a URL or query and appends them, together with a
 * WebView marker, to given URLs. Stored parameters are cleared once read and are dropped when they are
 * older than 30 days.
 */
class UtmGclidTracker(private val context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("UtmGclidStorage", Context.MODE_PRIVATE)

    private val urlSanitizer = UrlQuerySanitizer().apply {
        allowUnregisteredParamaters = true
    }

    fun storeFromUrl(urlOrParams: String) {
        // Clearing first means input with none of the tracked keys wipes the previously stored
        // set.
        clearStoredParams()
        urlSanitizer.parseUrl(URLDecoder.decode(urlOrParams, "UTF-8"))
        persistParams()
    }

    fun storeFromQuery(params: String) {
        clearStoredParams()
        urlSanitizer.parseQuery(URLDecoder.decode(params, "UTF-8"))
        persistParams()
    }

    private fun persistParams() {
        TRACKED_PARAMS.forEach { key ->
            urlSanitizer.getValue(key)?.let { param ->
                prefs.edit {
                    putString(key, param)
                    // The saved time is the moment of storing, and isExpired adds 30 days to it;
                    // it is rewritten for each key found.
                    putLong("expiryTimestamp", System.currentTimeMillis())
                }
            }
        }
    }

    fun clearStoredParams() = prefs.edit { clear() }

    fun appendUtmParams(url: String): String =
        url.toHttpUrlOrNull()?.newBuilder().apply {
            getStoredParams().forEach { param ->
                this?.setQueryParameter(param.key, param.value)
            }
            this?.setQueryParameter("app_webview", "true")
        }?.build()?.toString() ?: url

    private fun isExpired(): Boolean {
        val expiryTimestamp = prefs.getLong("expiryTimestamp", -1)
        // -1 means no time was ever saved, which counts as not expired. Example: saved on day 0, a
        // read on day 31 is expired.
        return if (expiryTimestamp == -1L) {
            false
        } else {
            System.currentTimeMillis() > (expiryTimestamp + TimeUnit.DAYS.toMillis(30L))
        }
    }

    @VisibleForTesting
    internal fun getStoredParams(): Map<String, String> {
        if (isExpired()) {
            clearStoredParams()
            return emptyMap()
        }
        val params = HashMap<String, String>()
        TRACKED_PARAMS.forEach { param ->
            prefs.getString(param, null)?.let { value ->
                params[param] = value
            }
        }
        // Reading consumes the parameters, so each stored set is appended at most once.
        clearStoredParams()
        return params
    }

    companion object {
        private val TRACKED_PARAMS = arrayOf(
            "utm_source",
            "utm_medium",
            "utm_campaign",
            "gclid",
        )
    }
}
