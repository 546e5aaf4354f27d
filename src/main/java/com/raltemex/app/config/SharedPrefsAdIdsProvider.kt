/*
 * Persists one advertising ID string in a private SharedPreferences file under a fixed key, with
 * synchronized accessors.
 */
package com.raltemex.app.config

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.lib.info.AdIdsProvider

/**
 * Stores the advertising id in SharedPreferences.
 */
@StabilityInferred(parameters = 0)
class SharedPrefsAdIdsProvider(context: Context) : AdIdsProvider {

    companion object {
        private const val PREFS_NAME = "AdIdsProvider"
        private const val KEY_ADVERTISING_ID = "advertising_id_key"
    }

    private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null until a value has been stored.
     */
    override var advertisingId: String?
        @Synchronized get() = sharedPreferences.getString(KEY_ADVERTISING_ID, null)

        @Synchronized set(advertisingId) {
            with(sharedPreferences.edit()) {
                putString(KEY_ADVERTISING_ID, advertisingId)
                // apply updates the in-memory preferences at once and writes to disk later, so a
                // following get sees the new value; storing null removes the key.
                apply()
            }
        }
}
