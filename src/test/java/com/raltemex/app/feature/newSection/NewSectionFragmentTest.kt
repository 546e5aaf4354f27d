package com.raltemex.app.feature.newSection

import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.Screen.tap
import com.raltemex.host.Screen.texts
import com.raltemex.host.Screen.waitFor
import com.raltemex.host.StubSession
import com.raltemex.lib.analytics.governor.AbTestVariant
import com.raltemex.lib.analytics.governor.AbTestsProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewSectionFragmentTest {

    @Test
    fun newTabOfTheTestCellShowsTheNewTitles() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // The stub's second account is in the new tab's A/B cell (grid) and has a UI of four tabs.
        StubSession.signInAndSync(app, "tester@streaming.com.example")
        val abTests = StubSession.provided<AbTestsProvider>(app, "abTestsProviderProvider")
        waitFor { abTests.playerVariant == AbTestVariant.VARIANT_GRID } // the app syncs A/B tests on sign-in
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        waitFor { "New" in texts(activity) }
        tap(activity, "New")

        // One new series and five new movies, series and movies in turn.
        val grid = { activity.findViewById<NewSectionAVariantView>(R.id.viewNewSectionAVariant) }
        waitFor { grid()?.adapter?.itemCount == 6 }
        assertEquals(listOf("Just added", "New releases"), texts(activity).filter { it in listOf("Just added", "New releases") })
        assertEquals(6, grid().adapter!!.itemCount)
    }
}
