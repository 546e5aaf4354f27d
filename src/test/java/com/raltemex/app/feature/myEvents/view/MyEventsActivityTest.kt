/*
 * Signs the stub account in, opens the followed-events screen and waits for its upcoming group
 * heading. waitFor here is Screen.waitForTexts imported under a shorter name. Its returned texts
 * let the assertion print what was shown.
 */
package com.raltemex.app.feature.myEvents.view

import android.view.View
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.raltemex.host.Screen.waitForTexts as waitFor

@RunWith(RobolectricTestRunner::class)
class MyEventsActivityTest {

    @Test
    fun followedEventsOfTheAccountAreListed() {
        val app = RuntimeEnvironment.getApplication()
        // Sign-in must come before the activity is built, so the screen loads that account's
        // followed events.
        StubSession.signIn(app as ShowmaxApp)
        val activity = Robolectric.buildActivity(MyEventsActivity::class.java, MyEventsActivity.createIntent(app)).setup().get()

        // The account follows one upcoming event (the stub's ev-5002), so the list shows the upcoming group.
        val upcoming = app.getString(R.string.my_events_upcoming)
        val seen = waitFor(activity, upcoming)
        assertTrue(seen.toString(), upcoming in seen)
    }
}
