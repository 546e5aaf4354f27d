/*
 * Checks that the next-gen codecs switch on the TV settings screen stores its value where
 * SettingsHelper reads it. The test builds SettingsLeanbackActivity and idles the main looper so
 * the preference fragment is attached. It finds that fragment as the only matching child of the
 * host fragment and expects the switch checked at start. After one click, a new SettingsHelper
 * must report the codecs as off.
 */
package com.raltemex.app.feature.settings.ui.leanback

import android.os.Looper
import androidx.preference.TwoStatePreference
import com.raltemex.app.R
import com.raltemex.app.feature.settings.ui.leanback.preferences.SettingsLeanbackPreferencesFragment
import com.raltemex.lib.info.SettingsHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class SettingsLeanbackActivityTest {

    @Test
    fun nextGenCodecsSwitchIsStoredWhereTheAppReadsIt() {
        val activity = Robolectric.buildActivity(SettingsLeanbackActivity::class.java,
            SettingsLeanbackActivity.createIntent(org.robolectric.RuntimeEnvironment.getApplication())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.settings_leanback_fragment)!!
        // single fails unless exactly one preferences fragment is attached under the host.
        val screen = host.childFragmentManager.fragments.filterIsInstance<SettingsLeanbackPreferencesFragment>().single()
        val codecs = screen.findPreference<TwoStatePreference>("pref_key_next_gen_codecs")!!
        assertTrue(codecs.isChecked)

        // A click on a checked TwoStatePreference turns it off and stores the new value, which the
        // SettingsHelper below then reads back.
        codecs.performClick()

        assertFalse(SettingsHelper(activity).isNextGenCodecsEnabled)
    }
}
