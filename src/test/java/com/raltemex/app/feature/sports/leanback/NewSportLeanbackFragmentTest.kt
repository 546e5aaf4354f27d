/*
 * Checks on a TV configuration that the leanback sports home narrows its rows to the chosen sport.
 * A lambda builds a map from each row's title to its poster count by scrolling the sports grid one
 * position at a time, because only rows on screen are laid out. The filtered map is compared with
 * exact expected maps after loading and again after Rugby is tapped.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.raltemex.host.Screen.views

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class NewSportLeanbackFragmentTest {

    @Test
    fun tvSportRowsNarrowToTheChosenSport() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // The package manager reports the leanback feature to match the television qualifier;
        // HomeActivityTest shows that home brings up a notice when it is absent.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        StubSession.signIn(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createSportIntent(app, null, null, null)).setup().get()
        // Posters of each row by its title; the grid lays out only the rows on screen, so it is scrolled through.
        val rows = {
            val grid = home.findViewById<RecyclerView>(R.id.rvSports)
            val seen = HashMap<String, Int>()
            for (i in 0 until (grid?.adapter?.itemCount ?: 0)) {
                // Each position is scrolled into view and the looper is advanced 20 ms, so that
                // row is bound before its views are read.
                grid.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                // A row's title is its last TextView and its count is the number of PosterViews
                // under it. A row read at several positions is overwritten by the latest read.
                views(grid).filterIsInstance<AssetsRowView>().forEach { row ->
                    seen[views(row).filterIsInstance<TextView>().last().text.toString()] = views(row).count { it is PosterView }
                }
            }
            grid?.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            seen
        }
        // Rows without posters and the My events row are dropped, so only rows with content for
        // the current sport take part in the comparison.
        val shown = { rows().filterValues { it > 0 }.filterKeys { it != "My events" } }
        // Each check reruns the whole scroll through the grid and compares full maps. An extra or
        // missing row keeps the wait going.
        val waitFor = { expected: Map<String, Int> -> Screen.waitFor(Screen::idle) { shown() == expected } }
        // Unfiltered, each of the three rows holds one poster.
        waitFor(mapOf("Live now" to 1, "Upcoming" to 1, "Replays" to 1))
        assertEquals(mapOf("Live now" to 1, "Upcoming" to 1, "Replays" to 1), shown())

        // Rugby has one upcoming fixture only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the single-click guard
        // The first TextView reading Rugby anywhere in the window is clicked.
        views(home.window.decorView).first { (it as? TextView)?.text == "Rugby" }.performClick()
        // With rugby chosen only Upcoming keeps its poster. Live now and Replays fall to zero
        // posters and are filtered out, so the map is {Upcoming=1}.
        waitFor(mapOf("Upcoming" to 1))
        assertEquals(mapOf("Upcoming" to 1), shown())
    }
}
