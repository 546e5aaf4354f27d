package com.raltemex.app.feature.sports.leanback

import android.content.pm.PackageManager
import android.widget.TextView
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
        // Posters of each row by its title, "My events" aside.
        val shown = {
            views(home.window.decorView).filterIsInstance<AssetsRowView>().associate { row ->
                views(row).filterIsInstance<TextView>().last().text.toString() to views(row).count { it is PosterView }
            }.filter { it.value > 0 && it.key != "My events" }
        }
        waitFor { shown() == mapOf("Live now" to 1, "Upcoming" to 1, "Replays" to 1) && "More sports" in texts(home) }
        assertTrue(texts(home).containsAll(listOf("Athletics", "Cricket", "Tennis", "Boxing", "Rugby", "More sports")))

        tap(home, "More sports")
        waitFor { home.supportFragmentManager.fragments.any { f -> f.childFragmentManager.findFragmentByTag(SportFiltersLeanbackFragment.TAG)?.isResumed == true } }
        assertEquals("Football", texts(home).first()) // the filter screen lists the sports past the fifth
        tap(views(home.window.decorView).last { (it as? TextView)?.text == "Football" })
        waitFor { shown() == mapOf("Live now" to 1, "Replays" to 1) }
        assertEquals(mapOf("Live now" to 1, "Replays" to 1), shown())
    }
}
