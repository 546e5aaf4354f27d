/*
 * Tests the catalogue grid that the Movies tab's filter menu opens. The filter action must target
 * the grid activity. The grid lists the stub's movies under its section and genre facets, and
 * picking Drama narrows it. A refresh of the paging controller passes through Loading and ends in
 * NotLoading. Both tests get their intent from moviesFilterIntent, which drives the phone launcher
 * instead of building the intent by hand.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.app.Application
import android.content.Intent
import androidx.paging.LoadState
import com.raltemex.app.R
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class GridTabActivityTest {

    @Test
    fun moviesFilterMenuOpensTheCatalogueGrid() {
        val app = RuntimeEnvironment.getApplication()
        val intent = moviesFilterIntent(app)
        // Checks the filter action's target before anything is built from its intent.
        assertEquals(GridTabActivity::class.java.name, intent.component?.className)
        val grid = Robolectric.buildActivity(GridTabActivity::class.java, intent).setup().get()
        // The wait includes the genre facet's "all" label, so both the facets and the movies have
        // loaded before any text is read.
        Screen.waitFor { Screen.texts(grid).containsAll(listOf("The Long Harbour", "Copper Sky", "Salt and Stone", app.getString(R.string.filter_all_genres))) }

        val shown = Screen.texts(grid)
        // The movies of the stub catalogue, under the section and category facets.
        assertTrue(shown.toString(), shown.containsAll(listOf("The Long Harbour", "Copper Sky", "Salt and Stone")))
        assertTrue(shown.toString(), shown.containsAll(listOf(app.getString(R.string.filter_all_sections), app.getString(R.string.filter_all_genres))))

        // Picking the drama category in its facet reloads the grid with the one drama movie.
        val genres = Screen.views(grid.window.decorView).filterIsInstance<FacetView>().first { it.selectedItem.toString() == app.getString(R.string.filter_all_genres) }
        // The index is the first position whose item reads "Drama", and first throws if there is
        // none. Passing false selects it without animation.
        genres.setSelection((0 until genres.count).first { genres.getItemAtPosition(it).toString() == "Drama" }, false)
        // Both conditions must hold. The wait ends only once the unfiltered list has gone, not
        // while "The Long Harbour" is still there from before.
        Screen.waitFor { Screen.texts(grid).let { "The Long Harbour" in it && "Copper Sky" !in it } }
        val filtered = Screen.texts(grid)
        assertTrue(filtered.toString(), "The Long Harbour" in filtered && "Copper Sky" !in filtered)
    }

    @Test
    fun aRefreshedGridLoadsAgain() {
        val app = RuntimeEnvironment.getApplication()
        val grid = Robolectric.buildActivity(GridTabActivity::class.java, moviesFilterIntent(app)).setup().get()
        Screen.waitFor { "Copper Sky" in Screen.texts(grid) }

        // The paging controller sits in a private field of the fragment, so it is read by
        // reflection. Renaming that field breaks this test.
        val fragment = grid.supportFragmentManager.fragments.filterIsInstance<GridTabFragment>().first()
        val items = GridTabFragment::class.java.getDeclaredField("itemsController").apply { isAccessible = true }.get(fragment) as GridTabEpoxyController
        val states = mutableListOf<LoadState>()
        // The listener is added before refresh is called, so a Loading state caused by the refresh
        // can't be missed.
        items.addLoadStateListener { states += it.refresh }
        items.refresh()
        // The test needs both conditions. A Loading state shows that a reload ran, and NotLoading
        // as the last state shows that it finished.
        Screen.waitFor { states.any { it is LoadState.Loading } && states.last() is LoadState.NotLoading }
        assertTrue(states.toString(), states.any { it is LoadState.Loading } && states.last() is LoadState.NotLoading)
        assertTrue("Copper Sky" in Screen.texts(grid))
    }

    /** The Movies tab's filters action, from the phone start: the intent it starts. */
    private fun moviesFilterIntent(app: Application): Intent {
        val launcher = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        Screen.settle()
        // The filter action belongs to the Movies tab's fragment, so the tab is tapped and the
        // screen settled before that fragment is read from the root container.
        Screen.tap(launcher.findViewById(R.id.actionMovies))
        Screen.settle()
        // Calls the fragment's menu handler directly with a RoboMenuItem carrying the filters id,
        // without inflating or opening a menu. The !! fails if the root container holds no
        // fragment.
        launcher.supportFragmentManager.findFragmentById(R.id.fragmentRoot)!!.onOptionsItemSelected(RoboMenuItem(R.id.menu_item_filters))
        // Returns the intent that the filter action started, so callers can check it or build the
        // grid from it.
        return shadowOf(launcher).nextStartedActivity
    }
}
