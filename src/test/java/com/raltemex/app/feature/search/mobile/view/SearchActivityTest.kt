/*
 * Checks the phone search screen in three tests. Typed text shows catalogue matches, an unmatched
 * query shows the no-result message, and empty text shows the at-least-one-character message with
 * no results left. Matches still show after the activity has been stopped and restarted.
 * RecentSearchRepository moves a repeated query to the front. The shows helper is the wait for
 * screen text shared by the first two tests, while the last test uses the repository directly
 * rather than the screen.
 */
package com.raltemex.app.feature.search.mobile.view

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.search.mobile.viewmodel.RecentSearchRepository
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import com.raltemex.lib.rx.scheduler.AppSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.raltemex.host.Screen.texts

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    /**
     * Runs Screen::idle on each round of the poll and looks for the text anywhere under the
     * window's decor view; the caller asserts the result.
     */
    private fun shows(activity: SearchActivity, text: String) = Screen.waitFor(Screen::idle) { text in texts(activity.window.decorView) }

    @Test
    fun typedQueryShowsCatalogueResultsOrNoneFoundAndAnEmptyQueryNone() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createQueryIntent(app, "")).setup().get()
        val field = activity.findViewById<EditText>(R.id.searchView)

        field.setText("harbour")
        assertTrue(shows(activity, "The Long Harbour"))

        field.setText("zzqx")
        assertTrue(shows(activity, app.getString(R.string.message_search_no_result)))

        field.setText("")
        assertTrue(shows(activity, app.getString(R.string.message_search_at_least_1_char)))
        // After clearing, neither the earlier match nor a text starting with the not-available
        // message may remain, so an empty query must drop old results without showing an error.
        assertTrue(texts(activity.window.decorView).none { it == "The Long Harbour" || it.startsWith("Search is not available") })
    }

    @Test
    fun resultsStillShowAfterTheScreenStopsAndStartsAgain() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createQueryIntent(app, "")).setup()
        // Drives the activity through pause, stop, restart, start and resume before typing, so the
        // search runs on a screen that has been in the background.
        val activity = screen.pause().stop().restart().start().resume().get()

        activity.findViewById<EditText>(R.id.searchView).setText("harbour")
        assertTrue(shows(activity, "The Long Harbour"))
    }

    @Test
    fun aRepeatedQueryMovesToTheTopAndTheOthersKeepTheirOrder() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        val recents = RecentSearchRepository(StubSession.store(app), AppSchedulers())
        listOf("aaa", "bbb", "ccc", "aaa").forEach { query ->
            recents.addRecentSearch(app, query)
            // Each add is awaited until its query heads the list, so the next add starts from a
            // settled list. For aaa, bbb, ccc, aaa the list becomes aaa, then bbb aaa, then ccc
            // bbb aaa, then aaa ccc bbb: the repeat moves up and leaves no second copy.
            Screen.waitFor { recents.getRecentSearches(app).blockingGet().firstOrNull() == query }
        }
        assertEquals(listOf("aaa", "ccc", "bbb"), recents.getRecentSearches(app).blockingGet())
    }
}
