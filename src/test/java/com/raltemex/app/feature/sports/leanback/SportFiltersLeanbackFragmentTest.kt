/*
 * Checks on a TV configuration that a sport reached through More sports, the filter screen for
 * sports past the fifth, narrows the sports rows. The shown lambda scrolls the grid to collect
 * each row's poster count by title, then drops empty rows and My events. The test signs in to a
 * second stub account and opens home on sports. It then taps More sports, waits for the filter
 * fragment to resume, picks Football from it and compares the rows with exact maps.
 */
package com.raltemex.app.feature.sports.leanback

import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.host.Screen.tap
import com.raltemex.host.Screen.texts
import com.raltemex.host.Screen.views
import com.raltemex.host.Screen.waitFor
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class SportFiltersLeanbackFragmentTest {

    @Test
    fun sixthSportFromTheFilterScreenNarrowsTheRows() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // The stub's second account is in a country with six sports; football, the sixth, goes under "More sports".
        StubSession.signIn(app, "tester@streaming.com.example")
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createSportIntent(app, null, null, null)).setup().get()
        // Posters of each row by its title, "My events" aside; the grid lays out only the rows on screen, so it is scrolled through.
        val shown = {
            val grid = home.findViewById<RecyclerView>(R.id.rvSports)
            val seen = HashMap<String, Int>()
            for (i in 0 until (grid?.adapter?.itemCount ?: 0)) {
                // Scrolling to each position and advancing the looper 20 ms lets the row there be
                // laid out before it is read. Scrolling back to 0 afterwards starts every read
                // from the top.
                grid.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                // The title is the row's last TextView and the value is its PosterView count. A
                // row seen at several positions keeps its latest count.
                views(grid).filterIsInstance<AssetsRowView>().forEach { row ->
                    seen[views(row).filterIsInstance<TextView>().last().text.toString()] = views(row).count { it is PosterView }
                }
            }
            grid?.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            seen.filter { it.value > 0 && it.key != "My events" }
        }
        // Both conditions are waited on together: the three rows each hold one poster, and the
        // More sports entry is on screen.
        waitFor { shown() == mapOf("Live now" to 1, "Upcoming" to 1, "Replays" to 1) && "More sports" in texts(home) }
        // All five named sports and the More sports entry must be on screen at the same time.
        assertTrue(texts(home).containsAll(listOf("Athletics", "Cricket", "Tennis", "Boxing", "Rugby", "More sports")))

        tap(home, "More sports")
        // The filter screen lives in a child fragment manager. Each top-level fragment's children
        // are searched for the tag, and the first match is returned, or null if there is none.
        val filters = { home.supportFragmentManager.fragments.firstNotNullOfOrNull { f -> f.childFragmentManager.findFragmentByTag(SportFiltersLeanbackFragment.TAG) } }
        // Waiting for resumed, not merely added, makes sure the fragment's view exists before
        // requireView is called below.
        waitFor { filters()?.isResumed == true }
        assertEquals("Football", texts(filters()!!.requireView()).first()) // the filter screen lists the sports past the fifth
        // Football may appear more than once in the window, so the last TextView with that text is
        // tapped.
        tap(views(home.window.decorView).last { (it as? TextView)?.text == "Football" })
        // With Football chosen, Upcoming drops out and only Live now and Replays keep a poster.
        waitFor { shown() == mapOf("Live now" to 1, "Replays" to 1) }
        assertEquals(mapOf("Live now" to 1, "Replays" to 1), shown())
    }
}
