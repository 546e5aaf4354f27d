package com.raltemex.app.feature.profile.create.mobile

import android.widget.EditText
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.data.UserProfileRepository
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity
import com.raltemex.app.feature.profile.parental.mobile.ParentalControlPromptMobileFragment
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

@RunWith(RobolectricTestRunner::class)
class ProfileCreateEditFragmentTest {

    @Test
    fun anEmptyNameIsRefusedAndANamedProfileIsCreated() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(ProfileManagementMobileActivity::class.java,
            ProfileManagementMobileActivity.createIntent(app, ProfileManagementStartFragment.CREATE_PROFILE)
        ).setup().get()
        val save = { activity.findViewById<android.view.View>(R.id.profilePrimaryButton) }
        val name = { activity.findViewById<EditText>(R.id.nameEditText) }
        assertTrue(Screen.waitFor { name() != null })
        name().setText("Robin")
        assertTrue(Screen.waitFor { save().isEnabled })
        name().setText("")
        assertFalse(save().isEnabled)
        name().setText("Robin")
        Screen.tap(save())

        assertTrue(Screen.waitFor {
            activity.supportFragmentManager.findFragmentById(android.R.id.content) is ParentalControlPromptMobileFragment
        })
        val profiles = Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles }
        assertTrue(profiles.toString(), profiles.any { it.firstName == "Robin" })
        // the account has an age limit (16), so the prompt offers to edit it
        assertTrue(activity.getString(R.string.set_parental_control_header_edit) in Screen.texts(activity))
        // the account's profiles as they were, for the tests that follow
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        val added = Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Robin" } }
        StubSession.provided<UserProfileRepository>(app, "userProfileRepositoryProvider").deleteSubprofile(added.userId).blockingAwait()
    }
}
