/*
 * Checks that the vertical sports tab opened for the upcoming row lists the upcoming fixture under
 * that heading.
 */
package com.raltemex.app.feature.sports.vertical.view

import android.view.View
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.raltemex.host.Screen.waitForTexts as waitFor

@RunWith(RobolectricTestRunner::class)
class VerticalSportsTabActivityTest {
    @Test
    fun seeAllListsTheRow() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(VerticalSportsTabActivity::class.java, VerticalSportsTabActivity.newIntent(app, "upcoming")).setup().get()
        // Here waitFor is Screen.waitForTexts renamed on import. It takes the activity and the
        // texts to wait for, and its result is checked again for both.
        val seen = waitFor(activity, "Sharks v Bulls", "Upcoming")
        assertTrue(seen.toString(), seen.containsAll(listOf("Sharks v Bulls", "Upcoming")))
    }
}
