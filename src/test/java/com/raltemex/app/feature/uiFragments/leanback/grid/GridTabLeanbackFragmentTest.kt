/*
 * Checks on a TV configuration that picking Drama in the movies grid's category filter changes the
 * category facet's label to Drama. The test opens home and switches to the movies grid through the
 * side menu. It finds the facet whose view holder is bound to the category facet's position, opens
 * the filters fragment from it and taps Drama. The local waitFor advances both the main looper and
 * real time between checks.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.filters.lib.FacetsAdapter
import com.raltemex.app.feature.filters.ui.leanback.FiltersFragment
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class GridTabLeanbackFragmentTest {

    /**
     * Each step runs 100 ms of main-looper time and sleeps 100 ms of real time, so work on other
     * threads can also move on between checks.
     */
    private fun waitFor(done: () -> Boolean) = Screen.waitFor({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }, done)

    @Test
    fun categoryFilterNarrowsTheMoviesGrid() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        StubSession.signIn(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        // Waits until the movies menu item is visible before the double-tap guard wait and the
        // click.
        waitFor { home.findViewById<View>(R.id.menuItemSecond).visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-tap guard
        home.findViewById<View>(R.id.menuItemSecond).performClick()
        waitFor { home.supportFragmentManager.findFragmentByTag("GridTabLeanbackFragment#movies")?.view != null }
        val grid = home.supportFragmentManager.findFragmentByTag("GridTabLeanbackFragment#movies") as GridTabLeanbackFragment
        val facets = grid.requireView().findViewById<RecyclerView>(R.id.browse_grid_filters)
        // Looks up the category facet's index in the adapter, then the on-screen TextView whose
        // view holder is bound to that index. The result is null when the facet is missing (index
        // -1) or its view is not laid out.
        val category = { val at = (facets.adapter as FacetsAdapter).facets.indexOfFirst { it.name == "category" }
            (0 until facets.childCount).map { facets.getChildAt(it) as TextView }
                .firstOrNull { at >= 0 && facets.getChildViewHolder(it).bindingAdapterPosition == at } }
        waitFor { category() != null }

        // Clicking the chip opens the filters fragment as a child of the grid fragment. It is
        // looked up by tag after a second of looper time.
        category()!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val filters = grid.childFragmentManager.findFragmentByTag("LeanbackFiltersFragment") as FiltersFragment
        val values = filters.requireView().findViewById<RecyclerView>(R.id.filters_list)
        // Drama is tapped only once a laid-out row shows that text.
        waitFor { (0 until values.childCount).any { (values.getChildAt(it) as TextView).text == "Drama" } }
        (0 until values.childCount).map { values.getChildAt(it) as TextView }.first { it.text == "Drama" }.performClick()

        // The lambda is rerun to read the rebound chip, whose text must become the chosen value.
        waitFor { category()?.text == "Drama" }
        assertEquals("Drama", category()?.text)
    }
}
