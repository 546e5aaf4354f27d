/*
 * Reads and writes a few flags in a private preferences file through one shared instance, which
 * getInstance creates lazily. Each key name is looked up from a string resource on every access.
 * Unset flags read as false, and an unset header value reads as null.
 */
package com.raltemex.lib.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import com.raltemex.lib.android.utils.StringResources

class AdvancedSettings private constructor(private val context: Context) {

    /**
     * The preferences object is fetched once, at construction, and reused for every read and
     * write.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun getKey(@StringRes id: Int): String = context.getString(id)

    val headerTestValue: String?
        get() = preferences.getString(getKey(StringResources.keyHeaderTestValue), null)

    var isEnabled: Boolean
        get() = preferences.getBoolean(getKey(StringResources.keyEnabled), false)
        set(enabled) = preferences.edit().putBoolean(getKey(StringResources.keyEnabled), enabled).apply()

    var isPrivateMode: Boolean
        get() = preferences.getBoolean(getKey(StringResources.keyPrivateMode), false)
        set(privateMode) = preferences.edit().putBoolean(getKey(StringResources.keyPrivateMode), privateMode).apply()

    fun showPlayerInfo(): Boolean = preferences.getBoolean(getKey(StringResources.keyShowPlayerInfo), false)

    fun isEnabledDebugToLogcat(): Boolean = preferences.getBoolean(getKey(StringResources.keyDebugToLogcat), false)

    companion object {
        const val PREFERENCES_NAME = "advanced_preferences"

        @SuppressLint("StaticFieldLeak")
        private var advancedSettings: AdvancedSettings? = null
        @Synchronized
        fun getInstance(context: Context): AdvancedSettings {
            // This method is synchronized, so concurrent first calls get one instance. The first
            // caller's context is kept, and later calls ignore the context they pass.
            return advancedSettings ?: AdvancedSettings(context).also {
                advancedSettings = it
            }
        }
    }
}
