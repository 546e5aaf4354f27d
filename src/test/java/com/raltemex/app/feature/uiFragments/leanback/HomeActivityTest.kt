/*
 * Tests for the TV home screen. The first test goes from startup, which starts both home and the
 * profile picker, into home. It then clicks each side-menu item in turn, checks that the matching
 * fragment is shown under its tag, and ends with sign-out started for a result. The second test
 * runs without the leanback feature and checks that the TV layout dialog appears, closes on OK,
 * and is not shown again when home is built a second time.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.content.pm.PackageManager
import android.os.Looper
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.signOut.leanback.SignOutLeanbackActivity
import com.raltemex.host.ComposeScreen.texts
import com.raltemex.host.ComposeScreen.waitFor
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class HomeActivityTest {

    @Test
    fun sideMenuSwitchesBetweenRowsGridSportsMyListsAndSearch() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        StubSession.signIn(app)
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // The account has two profiles: the picker opens over home.
        val started = listOf(shadowOf(startup).nextStartedActivity, shadowOf(startup).nextStartedActivity)
        // The two starts are compared as a set, so either order passes.
        assertEquals(setOf(HomeActivity::class.java.name, ProfileManagementLeanbackActivity::class.java.name),
            started.map { it.component?.className }.toSet())
        // Home's intent is picked by class name, since the two starts may come in either order.
        val next = started.first { it.component?.className == HomeActivity::class.java.name }

        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        val fragments = home.supportFragmentManager
        // Menu clicks wait until the home rows fragment is present under its tag.
        waitFor { fragments.findFragmentByTag("TabRowsLeanbackFragment#home") != null }
        assertNotNull(fragments.findFragmentByTag("TabRowsLeanbackFragment#home"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the menu items' double-tap guard

        // Each menu item is paired with the tag of the fragment it should show. The loop clicks an
        // item, waits until that fragment has a view, and asserts with the tag as the message.
        for ((item, tag) in listOf(R.id.menuItemSecond to "GridTabLeanbackFragment#movies", R.id.menuItemSport to
                "NewSportLeanbackFragment", R.id.menuItemMyLists to "NewMyListsContainerFragment",
                R.id.menuItemSearch to "SearchLeanbackFragment")) {
            home.findViewById<android.view.View>(item).performClick()
            waitFor { fragments.findFragmentByTag(tag)?.view != null }
            assertNotNull(tag, fragments.findFragmentByTag(tag)?.view)
        }
        // Sign-out is expected as a start for a result, so it is read through
        // nextStartedActivityForResult, not nextStartedActivity.
        home.findViewById<android.view.View>(R.id.menuItemSignOut).performClick()
        assertEquals(SignOutLeanbackActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component?.className)
    }

    /** A TV without the leanback feature (the UI mode says TV, the feature doesn't): Home tells once of the TV layout. */
    @Test
    fun tvLayoutNoticeShowsOnceWithoutTheLeanbackFeature() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        // The leanback feature is not set in this test, unlike the first one.
        StubSession.signIn(app)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // getLatestDialog returns the most recently shown dialog, and the cast requires it to be
        // an AlertDialog.
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(notice.isShowing)
        val texts = Screen.texts(notice.window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(app.getString(R.string.tv_switch_dialog_title),
            app.getString(R.string.tv_switch_dialog_message), app.getString(R.string.btn_ok))))

        // OK is clicked and the looper idled so that the dismissal takes effect.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(notice.isShowing)
        // A second home is built. If it showed the notice again, the latest dialog would be a new
        // object, so equality with the first dialog proves it was not shown anew.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertEquals(notice, ShadowDialog.getLatestDialog())
    }
}
