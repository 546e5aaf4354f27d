/*
 * Checks that the continuous play switch on the phone settings screen stores its value where
 * SettingsHelper reads it. The test builds SettingsActivity and idles the main looper, then takes
 * the preference fragment from the content frame. It expects the switch visible and checked,
 * clicks it once and expects SettingsHelper to report continuous play as off.
 */
package com.raltemex.app.feature.settings.ui.mobile

import android.os.Looper
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.raltemex.app.R
import com.raltemex.lib.info.SettingsHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun continuousPlaySwitchIsStoredWhereTheAppReadsIt() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(
            org.robolectric.RuntimeEnvironment.getApplication())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_settings_content_frame) as PreferenceFragmentCompat
        val continuousPlay = fragment.findPreference<SwitchPreferenceCompat>("pref_key_continuous_play")!!
        // Both must hold before the click, so the off value read afterwards can only come from the
        // click.
        assertTrue(continuousPlay.isVisible && continuousPlay.isChecked)

        continuousPlay.performClick()

        assertFalse(SettingsHelper(activity).continuousPlay)
    }
}
