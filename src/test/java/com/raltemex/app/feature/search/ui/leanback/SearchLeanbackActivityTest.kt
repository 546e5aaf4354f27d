/*
 * Checks the TV search screen in two tests. Typing a query fills the first results row with
 * posters. Clicking a poster starts AssetDetailLeanbackActivity with the matching asset id among
 * its extras. The second test checks that results also load with the device model set to AFTT.
 * Both sign in through StubSession and type into the leanback search editor, and results are found
 * by walking the view tree rather than by id.
 */
package com.raltemex.app.feature.search.ui.leanback

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.leanback.widget.SearchEditText
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRowPagingView
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterView
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.raltemex.app.feature.detail.ui.leanback.AssetDetailLeanbackActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import com.raltemex.host.Screen.views

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class SearchLeanbackActivityTest {

    @Test
    fun typedQueryListsMatchesAndATapOpensTheTvDetail() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // Set on the shadow package manager before the activity is built, so checks of the
        // leanback feature made during setup find it.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        StubSession.signIn(app)
        val activity = Robolectric.buildActivity(SearchLeanbackActivity::class.java, Intent(app, SearchLeanbackActivity::class.java)).setup().get()
        activity.findViewById<SearchEditText>(R.id.lb_search_text_editor).setText("Copper")

        // The first row holds the catalogue matches of the query.
        val results = { views(activity.window.decorView).filterIsInstance<AssetsRowPagingView>().first() }
        // results is a lambda, so each check finds the row afresh instead of holding a view looked
        // up before it existed; the looper idles between checks.
        Screen.waitFor(Screen::idle) { views(results()).any { it is PosterView } }
        // A poster loads its asset once its window shows and takes clicks 600 ms apart.
        Screen.showWindow(activity)
        var detail: Intent? = null
        // Each round first advances the main looper 700 ms, more than the 600 ms gap, so no click
        // lands too soon after the last one. It then clicks the first poster and takes any started
        // activity, and the poll ends once one was started.
        Screen.waitFor({
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700))
            views(results()).filterIsInstance<PosterView>().first().performClick()
            detail = shadowOf(activity).nextStartedActivity
        }) { detail != null }
        assertEquals(AssetDetailLeanbackActivity::class.java.name, detail!!.component?.className)
        // The id may sit under any key, so every extra's value is compared with it; the extras'
        // string is the failure message.
        assertTrue(detail.extras.toString(), detail.extras!!.keySet().any { detail.extras!!.get(it) == "m-1002" })
    }

    @Test
    fun searchOpensAndFindsTitlesOnAnAfttDevice() {
        // Set before the activity is built so that code reading the model during setup sees it;
        // the same posters must then load.
        ShadowBuild.setModel("AFTT")
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        val activity = Robolectric.buildActivity(SearchLeanbackActivity::class.java, Intent(app, SearchLeanbackActivity::class.java)).setup().get()
        activity.findViewById<SearchEditText>(R.id.lb_search_text_editor).setText("Copper")
        val results = { views(activity.window.decorView).filterIsInstance<AssetsRowPagingView>().first() }
        assertTrue(Screen.waitFor(Screen::idle) { views(results()).any { it is PosterView } })
    }
}
