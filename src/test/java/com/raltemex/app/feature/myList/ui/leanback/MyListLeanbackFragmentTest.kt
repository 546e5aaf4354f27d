/*
 * Opens the TV home screen on its My lists menu item and checks that the Watchlist and Recently
 * watched rows each hold at least one poster. The posters lambda finds the first paging row
 * containing a TextView with the given title and counts the PosterView instances below it. It
 * gives 0 while no such row exists, so it can be polled until both rows fill.
 */
package com.raltemex.app.feature.myList.ui.leanback

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowPagingView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.raltemex.host.Screen.views

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class MyListLeanbackFragmentTest {

    @Test
    fun tvMyListsShowTheAccountsWatchlistAndRecentlyWatched() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // The package manager is told the device has leanback, in addition to the television
        // qualifier on the class.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        StubSession.signIn(app)
        // The intent opens the home screen on the My lists menu item directly, so no menu
        // navigation is needed.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, LbSideMenuView.MenuItem2.MY_LISTS)).setup().get()

        val posters = { title: String ->
            views(home.window.decorView).filterIsInstance<AssetsRowPagingView>()
                .firstOrNull { row -> views(row).any { (it as? TextView)?.text == title } }
                ?.let { row -> views(row).count { it is PosterView } } ?: 0
        }
        // Screen::idle runs between checks; the two assertions below repeat the condition so a
        // failure shows which row stayed empty.
        Screen.waitFor(Screen::idle) { posters("Watchlist") > 0 && posters("Recently watched") > 0 }
        assertTrue(posters("Watchlist") > 0)
        assertTrue(posters("Recently watched") > 0)
    }
}
