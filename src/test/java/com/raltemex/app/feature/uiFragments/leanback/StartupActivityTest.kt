/*
 * Checks on a TV configuration that startup with no signed-in user starts the welcome screen, and
 * that welcome stays open once built from that intent.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.os.Looper
import com.raltemex.app.feature.welcome.leanback.WelcomeLeanbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class StartupActivityTest {

    @Test
    fun signedOutUserLandsOnWelcome() {
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Idling runs any work posted during setup before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(startup).nextStartedActivity
        assertEquals(WelcomeLeanbackActivity::class.java.name, next.component?.className)

        val welcome = Robolectric.buildActivity(WelcomeLeanbackActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing being false means welcome did not close itself, for example by sending the
        // user on elsewhere.
        assertFalse(welcome.isFinishing)
    }
}
