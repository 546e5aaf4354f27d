/*
 * A leanback advanced-preferences screen. It loads the advanced XML into the
 * "advanced_preferences" store, closes its activity when the feature is off, and reveals two
 * hidden entries in private mode.
 */
package com.raltemex.app.feature.settings.ui.leanback.preferences

import android.os.Bundle
import androidx.leanback.preference.LeanbackPreferenceFragment
import androidx.preference.Preference
import com.raltemex.app.R
import com.raltemex.lib.info.AdvancedSettings
import dagger.android.AndroidInjection
import javax.inject.Inject

class AdvancedPreferencesLeanbackFragment : LeanbackPreferenceFragment() {

    @Inject lateinit var advancedSettings: AdvancedSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // finish does not return, so the private-mode block below still runs.
        if (!advancedSettings.isEnabled) {
            activity?.finish()
        }
        if (advancedSettings.isPrivateMode) {
            // findPreference finds entries here because super.onCreate has already run
            // onCreatePreferences, and the ?. skips keys that are absent.
            findPreference<Preference>(getString(R.string.pref_key_test_header))?.isVisible = true
            findPreference<Preference>(getString(R.string.pref_debug_to_logcat))?.isVisible = true
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = "advanced_preferences"
        addPreferencesFromResource(R.xml.preferences_advanced)
    }
}
