/*
 * On a TV configuration, opens profile management and taps the add-avatar tile. It checks that the
 * save button enables for a name and disables for an empty one. Saving a name must lead to the
 * parental-control prompt and store the new subprofile under account u-100. Database reads run
 * through Screen.offMain, not on the test's main thread. Finally the test sets the master access
 * token and deletes the created profile through UserProfileRepository, so later tests find the
 * account unchanged.
 */
package com.raltemex.app.feature.profile.create.leanback

import android.widget.EditText
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.profile.parental.leanback.ParentalControlPromptLeanbackFragment
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class CreateEditProfileLeanbackFragmentTest {

    @Test
    fun anEmptyNameIsRefusedAndANamedProfileIsCreatedOnTv() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(ProfileManagementLeanbackActivity::class.java,
            ProfileManagementLeanbackActivity.createIntent(app)).setup().get()
        // The tile and then the form appear after loading, so each is polled for before it is
        // used.
        assertTrue(Screen.waitFor { activity.findViewById<android.view.View>(R.id.avatarAdd) != null })
        Screen.tap(activity.findViewById(R.id.avatarAdd))
        assertTrue(Screen.waitFor { activity.findViewById<android.view.View>(R.id.profilePrimaryButton) != null })
        val save = activity.findViewById<android.view.View>(R.id.profilePrimaryButton)
        val name = activity.findViewById<EditText>(R.id.nameEditText)
        name.setText("Kim")
        // Enabling may lag the text change, so that first state is waited for.
        assertTrue(Screen.waitFor { save.isEnabled })
        name.setText("")
        // Clearing the name is checked at once, with no wait.
        assertFalse(save.isEnabled)
        name.setText("Kim")
        Screen.tap(save)

        // The prompt replacing the form in android.R.id.content marks a finished save.
        assertTrue(Screen.waitFor {
            activity.supportFragmentManager.findFragmentById(android.R.id.content) is ParentalControlPromptLeanbackFragment
        })
        // The saved profile is read back from the database, not the screen, so the check covers
        // what was stored.
        assertTrue(Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles.any { it.firstName == "Kim" } })
        // the account's profiles as they were, for the tests that follow
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        // single throws if zero or several profiles carry the name, so a leftover from an earlier
        // run fails here.
        val added = Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Kim" } }
        // blockingAwait holds the test until the deletion completes or throws its error.
        StubSession.provided<UserProfileRepository>(app, "userProfileRepositoryProvider").deleteSubprofile(added.userId).blockingAwait()
    }
}
