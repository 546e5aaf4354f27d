/*
 * The phone counterpart of the TV About check: set up the activity, drain the looper, then read
 * the version summary from the preference fragment in the content frame.
 */
package com.raltemex.app.feature.about.ui.mobile

import android.os.Looper
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.raltemex.app.R
import com.raltemex.app.feature.about.ui.AboutPreferenceKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    @Test
    fun showsTheBuildVersion() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast throws if the frame holds another fragment type, and the !! below throws if the
        // key is absent; either failure surfaces as an exception.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_about_content_frame) as PreferenceFragmentCompat
        val version = fragment.findPreference<Preference>(AboutPreferenceKeys.buildVersionKey)!!
        assertEquals("Version 94.2.34ddaca40f", version.summary.toString())
    }
}
