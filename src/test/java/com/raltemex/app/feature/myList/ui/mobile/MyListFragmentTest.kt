/*
 * Checks that the mobile My lists tab shows the signed-in profile's watchlist title. It checks
 * this when the tab is first opened and again after the activity is recreated. Each test signs in
 * and syncs through StubSession before building UIFragmentsActivity. It then settles, taps the
 * tab's menu item and waits for the title.
 */
package com.raltemex.app.feature.myList.ui.mobile

import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyListFragmentTest {

    @Test
    fun myListsTabShowsTheWatchlist() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        Screen.settle()
        Screen.tap(activity.findViewById(R.id.actionMyLists))

        // The tab's list is laid out in the app's own screen: its rows show the profile's watchlist.
        val seen = Screen.waitForTexts(activity, "Copper Sky")
        assertTrue(seen.toString(), "Copper Sky" in seen)
    }

    @Test
    fun myListsTabStillShowsTheWatchlistAfterRecreation() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val controller = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup()
        Screen.settle()
        Screen.tap(controller.get().findViewById(R.id.actionMyLists))
        // The list must be loaded before recreation, so the wait after it tests the restored
        // screen rather than a first load.
        Screen.waitForTexts(controller.get(), "Copper Sky")

        // The restored list finds its container again.
        controller.recreate()
        val seen = Screen.waitForTexts(controller.get(), "Copper Sky")
        assertTrue(seen.toString(), "Copper Sky" in seen)
    }
}
