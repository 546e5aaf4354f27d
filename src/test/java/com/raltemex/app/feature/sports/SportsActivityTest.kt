/*
 * Robolectric tests of the phone sports hub. They cover the live and upcoming rows, narrowing
 * through the filter sheet, keeping a chosen sport across stop and restart, opening from a deep
 * link, and opening on a time frame. The private helpers read the text of every TextView under a
 * root view and wait, with Screen::idle handed to Screen.waitFor, until a check on those texts
 * passes. The root is passed as a lambda so that views which appear later, such as the filter
 * sheet, are looked up again on each read.
 */
package com.raltemex.app.feature.sports

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.deeplink.DeepLinkActivity
import com.raltemex.app.feature.sports.filter.view.FilterBottomSheet
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.StubSession
import com.raltemex.lib.deeplink.impl.Links
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.raltemex.host.Screen
import com.raltemex.host.Screen.views

@RunWith(RobolectricTestRunner::class)
class SportsActivityTest {

    /**
     * Keeps only the TextViews that Screen.views yields under root, in that order, and returns
     * their texts as plain strings.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Returns a fresh read taken after the wait, not the list the check passed on. A wait that
     * ended without success still gives the assertion message what is on screen.
     */
    private fun waitFor(root: () -> View, check: (List<String>) -> Boolean): List<String> {
        Screen.waitFor(Screen::idle) { check(texts(root())) }
        return texts(root())
    }

    /**
     * Runs the activity through Robolectric's setup with the given intent and returns the
     * instance.
     */
    private fun start(intent: Intent) = Robolectric.buildActivity(SportsActivity::class.java, intent).setup().get()

    @Test
    fun sportsTabShowsLiveAndUpcomingRows() {
        val activity = start(SportsActivity.createIntent(RuntimeEnvironment.getApplication()))
        // The rows sit in a scrolling list, so the tree is scrolled until all four labels have
        // been seen together. The labels are the live and upcoming headings and one fixture
        // expected under each.
        val seen = Screen.scrollUntil(activity) { it.containsAll(listOf("Live now", "Lions v Falcons", "Upcoming", "Sharks v Bulls")) }
        assertTrue(seen.toString(), seen.containsAll(listOf("Live now", "Lions v Falcons", "Upcoming", "Sharks v Bulls")))
    }

    @Test
    fun filterSheetListsSportsAndNarrowsTheTab() {
        val activity = start(SportsActivity.createIntent(RuntimeEnvironment.getApplication()))
        // Waiting for an event title first makes sure the tab has loaded before the filter button
        // is pressed.
        waitFor({ activity.window.decorView }) { "Lions v Falcons" in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // clicks within 600 ms of boot are dropped
        activity.findViewById<View>(R.id.leftFilterButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This is a lambda, not a value, so the fragment tagged bottom_sheet is looked up again on
        // each read. The cast and requireView both throw if the sheet has no view yet, which is
        // why the looper is idled after the click.
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("bottom_sheet") as FilterBottomSheet).requireView() }
        val options = waitFor(sheet) { it.containsAll(listOf("Football", "Rugby")) }
        assertTrue(options.toString(), options.containsAll(listOf("Football", "Rugby")))

        (views(sheet()).first { it is TextView && it.text == "Rugby" }.parent as View).performClick()
        // Choosing Rugby must both bring in the rugby fixture and remove the football one. Waiting
        // on both keeps the check from passing while the unfiltered list is still shown.
        val seen = waitFor({ activity.window.decorView }) { "Sharks v Bulls" in it && "Lions v Falcons" !in it }
        assertTrue(seen.toString(), "Sharks v Bulls" in seen)
        assertFalse(seen.toString(), "Lions v Falcons" in seen)
    }

    @Test
    fun sportChosenInTheSheetStaysWhenTheHubOpenedOnACategoryStartsAgain() {
        // The hub opens with rugby already chosen. The three strings follow the same order as the
        // deep-link query used below: time frame, category, competition.
        val screen = Robolectric.buildActivity(SportsActivity::class.java,
            SportsActivity.createIntent(RuntimeEnvironment.getApplication(), "all", "rugby", "all")).setup()
        // The controller is kept, not just the activity, so the lifecycle can be driven later in
        // the test.
        val activity = screen.get()
        waitFor({ activity.window.decorView }) { "Sharks v Bulls" in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // clicks within 600 ms of boot are dropped
        activity.findViewById<View>(R.id.leftFilterButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("bottom_sheet") as FilterBottomSheet).requireView() }
        waitFor(sheet) { "Football" in it }
        (views(sheet()).first { it is TextView && it.text == "Football" }.parent as View).performClick()
        // Football chosen means Lions v Falcons is shown and Sharks v Bulls is gone. The same
        // predicate is reused after the restart, so both states are judged alike.
        val football = { shown: List<String> -> "Lions v Falcons" in shown && "Sharks v Bulls" !in shown }
        waitFor({ activity.window.decorView }, football)

        // Stops and restarts the same activity instance instead of recreating it. The sport picked
        // in the sheet must survive the reload that happens on start.
        screen.pause().stop().restart().start().resume()
        Screen.settle() // the tab loads again on start
        val seen = waitFor({ activity.window.decorView }, football)
        assertTrue(seen.toString(), football(seen))
    }

    @Test
    fun sportsLinkOpensTheHubFilteredByCategory() {
        // Sign-in must happen before the link activity is built, since that activity chooses its
        // targets when it starts.
        StubSession.signIn(RuntimeEnvironment.getApplication() as ShowmaxApp) // signed out, the link opens home only
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(Links.AppBoy.SPORTS + "/?time_frame=all&category=rugby&competition=all"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // The link activity only starts others and then finishes. Waiting for isFinishing means
        // every start it makes has been recorded.
        Screen.waitFor(Screen::idle) { deepLink.isFinishing }
        // The hub opens over home.
        val started = generateSequence { shadowOf(deepLink).nextStartedActivity }.toList()
        // generateSequence stops at the first null from nextStartedActivity, so started holds
        // every recorded start in order. The hub is expected first, then home.
        assertEquals(started.toString(), listOf(SportsActivity::class.java.name, UIFragmentsActivity::class.java.name), started.map { it.component?.className })
        // The hub's intent carries the rugby category and is replayed into a new SportsActivity.
        val next = started.first()

        val activity = start(next)
        val seen = waitFor({ activity.window.decorView }) { "Sharks v Bulls" in it }
        assertTrue(seen.toString(), "Sharks v Bulls" in seen)
        assertFalse(seen.toString(), "Lions v Falcons" in seen)
    }

    @Test
    fun hubOpenedOnATimeFrameShowsOnlyItsEvents() {
        // Opens on the upcoming time frame with every category and competition.
        val activity = start(SportsActivity.createIntent(RuntimeEnvironment.getApplication(), "upcoming", "all", "all"))
        // Scrolls until the upcoming fixture is seen. The live fixture must then be missing from
        // everything scrollUntil returns.
        val seen = Screen.scrollUntil(activity) { "Sharks v Bulls" in it }
        assertTrue(seen.toString(), "Sharks v Bulls" in seen)
        assertFalse(seen.toString(), "Lions v Falcons" in seen)
    }
}
