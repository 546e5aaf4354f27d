/*
 * Walks from a fixture page to its lineups screen and checks that both teams and players are
 * listed. It also checks that the feedback prompt, once answered, stays hidden. The intent the
 * fixture page starts is reused to build a second lineups activity, so a hidden prompt there shows
 * the answer outlives the first activity.
 */
package com.raltemex.app.feature.lineup

import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.feature.sports.fixture.mobile.FixtureDetailActivity
import com.raltemex.host.Screen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LineupsActivityTest {

    @Test
    fun fixtureLineupsShowBothTeamsAndAskForFeedbackOnce() {
        val app = RuntimeEnvironment.getApplication()
        val fixture = Robolectric.buildActivity(FixtureDetailActivity::class.java, FixtureDetailActivity.createIntent(app, "ev-5001")).setup().get()
        Screen.settle()
        // The lineups button sits in the last row of the fixture page.
        fixture.findViewById<RecyclerView>(R.id.epoxyRecyclerView).run { scrollToPosition(adapter!!.itemCount - 1) }
        // The scroll only asks the list to move; the list must lay out and bind the last row
        // before the tap can find the label by its text.
        Screen.settle(5)
        Screen.tap(fixture, app.getString(R.string.btn_lineups))
        // The tap has to have started an activity; the intent it recorded is what the lineups
        // screens are built from.
        val intent = shadowOf(fixture).nextStartedActivity!!

        val lineups = Robolectric.buildActivity(LineupsActivity::class.java, intent).setup().get()
        // The wait's result is not checked, so the assertion below is what fails the test, with
        // the shown texts as its message.
        Screen.waitFor { Screen.texts(lineups).containsAll(listOf("Lions", "Falcons", "A. Diallo", "E. Musa")) }
        val shown = Screen.texts(lineups)
        assertTrue(shown.toString(), shown.containsAll(listOf("Lions", "Falcons", "A. Diallo", "E. Musa")))
        Screen.tap(lineups.binding.layoutFeedback.btnYes)
        assertFalse(lineups.binding.layoutFeedback.root.isShown)

        // A fresh activity from the same intent must start with the prompt hidden, so the answer
        // has to be kept beyond the activity that took it.
        val again = Robolectric.buildActivity(LineupsActivity::class.java, intent).setup().get()
        assertFalse(again.binding.layoutFeedback.root.isShown)
    }
}
