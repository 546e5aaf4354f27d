/*
 * A phone version of the advanced screen. It uses the same XML and the same "advanced_preferences"
 * store, finishes when the feature is off and reveals entries in private mode, but runs these
 * checks in onActivityCreated.
 */
package com.raltemex.app.feature.settings.ui.mobile.preferences

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.raltemex.app.R
import com.raltemex.lib.info.AdvancedSettings
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AdvancedPreferencesFragment : PreferenceFragmentCompat() {
    @Inject lateinit var advancedSettings: AdvancedSettings

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection happens after super.onActivityCreated, so no earlier callback,
        // onCreatePreferences included, may read advancedSettings.
        AndroidSupportInjection.inject(this)

        // finish does not return; the private-mode lines still run on a closing activity.
        if (!advancedSettings.isEnabled) {
            activity?.finish()
        }
        if (advancedSettings.isPrivateMode) {
            findPreference<Preference>(getString(R.string.pref_key_test_header))?.isVisible = true
            findPreference<Preference>(getString(R.string.pref_debug_to_logcat))?.isVisible = true
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = "advanced_preferences"
        setPreferencesFromResource(R.xml.preferences_advanced, rootKey)
    }
}
