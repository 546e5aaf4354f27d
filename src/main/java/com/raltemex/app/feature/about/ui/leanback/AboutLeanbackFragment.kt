/*
 * Starts the leanback settings flow on AboutPreferenceFragment and passes it the about XML
 * resource as an argument.
 */
package com.raltemex.app.feature.about.ui.leanback

import android.os.Bundle
import androidx.leanback.preference.LeanbackSettingsFragmentCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import com.raltemex.app.R

/**
 * Leanback settings fragment displaying content from about.xml
 */
class AboutLeanbackFragment : LeanbackSettingsFragmentCompat() {
    override fun onPreferenceStartInitialScreen() {
        val fragment = AboutPreferenceFragment()
        fragment.arguments = Bundle().apply {
            // The key must match the one AboutPreferenceFragment reads; without it, that fragment
            // adds no preferences.
            putInt(
                "preferenceResource",
                R.xml.about
            )
        }
        startPreferenceFragment(fragment)
    }

    /**
     * Returning false reports these navigation requests as not handled here.
     */
    override fun onPreferenceStartFragment(
        caller: PreferenceFragmentCompat,
        pref: Preference
    ) = false

    override fun onPreferenceStartScreen(
        caller: PreferenceFragmentCompat,
        pref: PreferenceScreen
    ) = false
}
