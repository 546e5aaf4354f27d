package com.raltemex.app.feature.uiFragments.mobile

import com.raltemex.host.Screen
import org.robolectric.RuntimeEnvironment
import com.raltemex.app.R
import com.raltemex.app.feature.uiFragments.mobile.home.view.HomeTabFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UIFragmentsActivityTest {

    @Test
    fun launcherShowsTabsAndHomeRows() {
        val activity = Robolectric.buildActivity(
            UIFragmentsActivity::class.java,
            UIFragmentsActivity.newIntent(RuntimeEnvironment.getApplication())
        ).setup().get()
        Screen.waitFor(Screen::idle) {
            activity.bottomNavigationView.childCount > 0 && activity.supportFragmentManager.findFragmentById(R.id.fragmentRoot) is HomeTabFragment
        }

        assertTrue(activity.bottomNavigationView.childCount > 0)
        val home = activity.supportFragmentManager.findFragmentById(R.id.fragmentRoot)
        assertTrue(home is HomeTabFragment)
    }
}
