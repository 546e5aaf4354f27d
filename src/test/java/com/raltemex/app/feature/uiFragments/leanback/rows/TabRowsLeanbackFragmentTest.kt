/*
 * Checks on TV that the billboard's watchlist button adds its title to the signed-in account's
 * bookmarks at the stub backend. It signs in, follows the startup activity to the home activity
 * and waits until the button is shown. It then clicks the button and polls the bookmarks list
 * until s-2001 appears.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.uiFragments.leanback.StartupActivity
import com.raltemex.host.ComposeScreen.texts
import com.raltemex.host.ComposeScreen.waitFor
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import okhttp3.OkHttpClient
import okhttp3.Request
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
class TabRowsLeanbackFragmentTest {

    /**
     * Searches the tree depth first for the first view with this id that is also shown (it and
     * every ancestor visible and attached). A hidden match is passed over and the search goes on,
     * so a hidden copy earlier in the tree can't hide a shown one later. Returns null if there is
     * none.
     */
    private fun shown(v: View, id: Int): View? = if (v.id == id && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shown(g.getChildAt(it), id) } }

    @Test
    fun billboardWatchlistButtonAddsTheTitleOnTheBackend() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        StubSession.signIn(app)
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Started activities are only recorded, so the intent for HomeActivity is taken from the
        // startup activity's starts and then built by hand below.
        val next = generateSequence { shadowOf(startup).nextStartedActivity }
            .first { it.component?.className == HomeActivity::class.java.name }
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        // Waits on visibility, not mere presence: the button may be in the tree before the
        // billboard shows it.
        Screen.waitFor { shown(home.window.decorView, R.id.btnWatchlist) != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        shown(home.window.decorView, R.id.btnWatchlist)!!.performClick()
        val session = StubSession.store(app).current
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/user/${session.userId}/list/bookmarks")
            .header("Authorization", "Bearer ${session.accessToken}").build()
        var body = ""
        // Every check fetches the list again, and the last body is kept for the assertion message
        // below.
        waitFor { body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }; "s-2001" in body }
        assertTrue(body, "s-2001" in body)
    }
}
