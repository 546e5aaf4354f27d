package com.raltemex.app.feature.myEvents.view

import android.app.Activity
import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import com.raltemex.host.Screen.texts

@RunWith(RobolectricTestRunner::class)
class MyEventsActivityTest {

    private fun waitFor(activity: Activity, vararg wanted: String): List<String> {
        val deadline = System.currentTimeMillis() + 10_000
        var seen = texts(activity.window.decorView)
        while (System.currentTimeMillis() < deadline && !seen.containsAll(wanted.toList())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            seen = texts(activity.window.decorView)
        }
        return seen
    }

    @Test
    fun followedEventsOfTheAccountAreListed() {
        val app = RuntimeEnvironment.getApplication()
        StubSession.signIn(app as ShowmaxApp)
        val activity = Robolectric.buildActivity(MyEventsActivity::class.java, MyEventsActivity.createIntent(app)).setup().get()

        // The account follows one upcoming event (the stub's ev-5002), so the list shows the upcoming group.
        val upcoming = app.getString(R.string.my_events_upcoming)
        val seen = waitFor(activity, upcoming)
        assertTrue(seen.toString(), upcoming in seen)
    }
}
