/*
 * Exercises ProfileManagementMobileActivity with StubSession data across three cases. After
 * sign-in the list shows Sam and Alex. After switching to u-101 it still shows Alex and shows Sam
 * exactly once. Signing out from the menu and confirming clears the session's access token and
 * closes the screen. Each test prepares the session, builds the activity from createIntent and
 * polls the texts on screen.
 */
package com.raltemex.app.feature.profile.management.mobile

import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileManagementMobileActivityTest {

    @Test
    fun whosWatchingListsTheAccountsProfiles() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(
            ProfileManagementMobileActivity::class.java, ProfileManagementMobileActivity.createIntent(app)
        ).setup().get()
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "Sam" in Screen.texts(activity) })
        // Not polled: once Sam has appeared the list is taken as loaded, so Alex must already be
        // there.
        assertTrue("Alex" in Screen.texts(activity))
    }

    @Test
    fun afterSwitchingToTheKidsProfileTheMasterIsStillListed() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.switchAndSync(app, "u-101")
        val activity = Robolectric.buildActivity(
            ProfileManagementMobileActivity::class.java, ProfileManagementMobileActivity.createIntent(app)
        ).setup().get()
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "Alex" in Screen.texts(activity) })
        // Exactly one Sam after the switch, so the profile switched to is neither dropped nor
        // listed twice.
        assertTrue(Screen.texts(activity).count { it == "Sam" } == 1)
    }

    @Test
    fun signOutFromTheMenuEndsTheSession() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(
            ProfileManagementMobileActivity::class.java, ProfileManagementMobileActivity.createIntent(app)
        ).setup().get()
        assertTrue(Screen.waitFor { "Sam" in Screen.texts(activity) })
        // Scrolling each RecyclerView to its last position brings the entries at the end into
        // view, so the sign-out text can be found among the screen's texts.
        Screen.views(activity.window.decorView).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "Sign out" in Screen.texts(activity) })
        Screen.tap(activity, "Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A null access token in the stored session marks the sign-out as done; isFinishing is
        // checked only after that.
        assertTrue(Screen.waitFor { StubSession.store(app).current.accessToken == null })
        assertTrue(activity.isFinishing)
    }
}
