/*
 * Phone smoke tests of the tabbed main activity. After setup it shows bottom navigation items with
 * the home tab fragment in its root container. The sport tab shows the stub's live event. The home
 * toolbar offers search but has no share action. Each test launches a fresh activity through the
 * activity's own newIntent.
 */
package com.raltemex.app.feature.uiFragments.mobile

import org.robolectric.RuntimeEnvironment
import com.raltemex.app.R
import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabFragment
import com.raltemex.host.Screen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UIFragmentsActivityTest {

    @Test
    fun launcherShowsTabsAndHomeRows() {
        val activity = launch()
        // The navigation items and the home fragment both arrive after setup, so the wait holds
        // until both conditions are true together.
        Screen.waitFor(Screen::idle) {
            activity.bottomNavigationView.childCount > 0 && activity.supportFragmentManager.findFragmentById(R.id.fragmentRoot) is HomeTabFragment
        }

        assertTrue(activity.bottomNavigationView.childCount > 0)
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentRoot)
        assertTrue(home is HomeTabFragment)
    }

    @Test
    fun sportTabShowsItsEvents() {
        val activity = launch()
        Screen.settle()
        Screen.tap(activity.findViewById(R.id.actionSports))

        // waitForTexts returns the texts it saw. They serve as the failure message when one of the
        // expected texts is missing.
        val seen = Screen.waitForTexts(activity, "Live now", "Lions v Falcons")
        assertTrue(seen.toString(), seen.containsAll(listOf("Live now", "Lions v Falcons")))
    }

    @Test
    fun homeToolbarShowsNoShare() {
        val activity = launch()
        Screen.settle()

        // Only the asset detail screen handles Share; the shared toolbar menu keeps it hidden here.
        assertNotNull(activity.findViewById(R.id.action_search))
        // A menu action that isn't on the toolbar has no view, so the lookup returns null.
        assertNull(activity.findViewById(R.id.action_share))
    }

    /**
     * Runs the activity through setup (create, start, resume and visible), using the intent from
     * its own newIntent.
     */
    private fun launch() = Robolectric.buildActivity(
        UIFragmentsActivity::class.java,
        UIFragmentsActivity.newIntent(RuntimeEnvironment.getApplication())
    ).setup().get()
}
