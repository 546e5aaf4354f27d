/*
 * Starts the TV About activity under the television qualifier and drains the main looper so its
 * fragments attach. It then checks the build-version preference's summary. The preference screen
 * lives in the leanback host fragment's child manager, and single() throws unless exactly one
 * AboutPreferenceFragment is there.
 */
package com.raltemex.app.feature.about.ui.leanback

import android.os.Looper
import androidx.preference.Preference
import com.raltemex.app.R
import com.raltemex.app.feature.about.ui.AboutPreferenceKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class AboutLeanbackActivityTest {

    @Test
    fun showsTheBuildVersion() {
        val activity = Robolectric.buildActivity(AboutLeanbackActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.about_leanback_fragment)!!
        val screen = host.childFragmentManager.fragments.filterIsInstance<AboutPreferenceFragment>().single()
        assertEquals("Version 94.2.34ddaca40f", screen.findPreference<Preference>(AboutPreferenceKeys.buildVersionKey)!!.summary.toString())
    }
}
