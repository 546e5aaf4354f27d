package com.raltemex.app.feature.sports.vertical.view

import android.app.Activity
import android.os.Looper
import android.view.View
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.raltemex.host.Screen.texts

@RunWith(RobolectricTestRunner::class)
class VerticalSportsTabActivityTest {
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
    fun seeAllListsTheRow() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VerticalSportsTabActivity::class.java, VerticalSportsTabActivity.newIntent(app, "upcoming")).setup().get()
        val seen = waitFor(activity, "Sharks v Bulls", "Upcoming")
        assertTrue(seen.toString(), seen.containsAll(listOf("Sharks v Bulls", "Upcoming")))
    }
}
