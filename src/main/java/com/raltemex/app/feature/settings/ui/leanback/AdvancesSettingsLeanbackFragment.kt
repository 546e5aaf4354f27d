/*
 * A leanback settings host that opens AdvancedPreferencesLeanbackFragment as its first screen and
 * declines every nested navigation request, so it only ever shows that one screen.
 */
package com.raltemex.app.feature.settings.ui.leanback

import androidx.leanback.preference.LeanbackSettingsFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceScreen
import com.raltemex.app.feature.settings.ui.leanback.preferences.AdvancedPreferencesLeanbackFragment

class AdvancesSettingsLeanbackFragment : LeanbackSettingsFragment() {

    override fun onPreferenceStartInitialScreen() {
        startPreferenceFragment(
            AdvancedPreferencesLeanbackFragment()
        )
    }

    override fun onPreferenceStartFragment(
        caller: PreferenceFragment,
        pref: Preference
    ): Boolean {
        // Returning false tells the leanback host that this fragment did not handle the request.
        return false
    }

    override fun onPreferenceStartScreen(
        caller: PreferenceFragment,
        pref: PreferenceScreen
    ): Boolean {
        return false
    }
}
