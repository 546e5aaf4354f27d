/*
 * Checks under the television qualifier that ProfileManagementLeanbackActivity, opened after
 * sign-in and sync, lists both profiles Sam and Alex. Their names are found among the screen's
 * texts.
 */
package com.raltemex.app.feature.profile.management.leanback

import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class ProfileManagementLeanbackActivityTest {

    @Test
    fun whosWatchingListsTheAccountsProfilesOnTv() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(
            ProfileManagementLeanbackActivity::class.java, ProfileManagementLeanbackActivity.createIntent(app)
        ).setup().get()
        // The first argument is the failure message: it prints every text on screen, so a failing
        // run shows what was listed instead.
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "Sam" in Screen.texts(activity) && "Alex" in Screen.texts(activity) })
    }
}
