/*
 * Checks under the television qualifier what happens when ProfileManagementLeanbackActivity starts
 * at its LOADING step for a sub-profile. The session must switch to that profile, and the screen
 * must close. The test signs in and syncs, then reads the sub-profile named Sam from the account's
 * DAO and passes it through createIntent. It waits for the activity to finish before reading the
 * stored session's current user id.
 */
package com.raltemex.app.feature.profile.loading.leanback

import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class LoadingProfileLeanbackFragmentTest {

    @Test
    fun switchingToAProfileOnTvMakesItTheCurrentUser() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val sam = Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Sam" } }
        val activity = Robolectric.buildActivity(ProfileManagementLeanbackActivity::class.java,
            ProfileManagementLeanbackActivity.createIntent(app, ProfileManagementStartFragment.LOADING, userProfile = sam)
        ).setup().get()

        assertTrue(Screen.waitFor { activity.isFinishing })
        // Finishing alone does not prove the switch; this line does, by expecting the current user
        // id to be u-101 once the step has ended.
        assertEquals("u-101", StubSession.store(app).current.userId)
    }
}
