/*
 * A leanback settings host for the main settings. It injects an analytics tracker on creation and
 * opens a preferences fragment built from the leanback preference XML. It reports each time the
 * screen resumes and refuses all nested fragment and screen navigation.
 */
package com.raltemex.app.feature.settings.ui.leanback

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.leanback.preference.LeanbackSettingsFragmentCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.raltemex.app.R
import com.raltemex.app.feature.settings.SettingsAnalyticsTracker
import com.raltemex.app.feature.settings.ui.leanback.preferences.SettingsLeanbackPreferencesFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SettingsLeanbackFragment : LeanbackSettingsFragmentCompat() {

    @Inject lateinit var analytics: SettingsAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onResume reads analytics; reading the lateinit field before this
        // line would throw.
        AndroidSupportInjection.inject(this)
    }

    override fun onPreferenceStartInitialScreen() {
        startPreferenceFragment(
            SettingsLeanbackPreferencesFragment().apply {
                // Passing the XML resource id through arguments keeps it across fragment
                // re-creation.
                arguments = bundleOf(
                    "ARG_PREFERENCE_RESOURCE" to R.xml.preferences_leanback
                )
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, including a return from the background, not only on first
        // display.
        analytics.trackSettingsShown()
    }

    override fun onPreferenceStartFragment(
        preferenceFragment: PreferenceFragmentCompat,
        preference: Preference
    ): Boolean {
        return false
    }

    override fun onPreferenceStartScreen(
        preferenceFragment: PreferenceFragmentCompat,
        preferenceScreen: PreferenceScreen
    ): Boolean {
        return false
    }
}
