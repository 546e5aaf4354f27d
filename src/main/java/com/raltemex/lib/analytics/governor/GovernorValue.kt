/*
 * Holds one governor-controlled value, backed by the "governor" shared preferences, with an
 * in-memory override set from the response. Both context and governorLogger are lateinit, so they
 * must be assigned before any value is read or set.
 */
package com.raltemex.lib.analytics.governor

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Provider

abstract class GovernorValue {
    lateinit var context: Context
    lateinit var governorLogger: Provider<AbTestAnalyticsTracker>

    abstract val key: String

    abstract val defaultValue: String?

    // whether a value from the governor response is applied to this test
    open fun isActive(): Boolean = true

    // subsequently requesting the same value (e.g. component refreshes) will not log new row to TA
    private var lastSavedValue: String? = null
    private var hasOverride = false

    private var storedValue: String? = null

    val currentValue: String?
        get() {
            // The in-memory value wins; otherwise the saved preference is used, falling back to
            // defaultValue.
            val value = storedValue ?: sharedPreferences.getString(key, defaultValue)
            // Logs a decision only after a non-null setValue, and only once per distinct value:
            // reading "a" twice logs once, and switching to "b" logs again.
            if (value != null && value != lastSavedValue && hasOverride) {
                governorLogger.get().logDecision(key, value)
                lastSavedValue = value
            }
            return value
        }

    private var overrideValue: String? = null

    val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("governor", 0)
    }

    fun getValue(): String? {
        return overrideValue ?: sharedPreferences.getString(key, defaultValue)
    }

    open fun canSetValue(current: String?, newValue: String?) = true

    fun setValue(newValue: String?) {
        // Subclasses may refuse to persist the value, but the in-memory fields below are updated
        // either way.
        if (canSetValue(storedValue, newValue)) {
            sharedPreferences.edit().putString(key, newValue).apply()
        }
        hasOverride = newValue != null
        overrideValue = newValue
        storedValue = newValue
    }

    companion object {
        const val ENABLED = "enabled"
    }
}
