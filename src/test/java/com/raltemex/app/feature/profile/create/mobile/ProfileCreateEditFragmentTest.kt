/*
 * Covers mobile profile management. One test creates a named profile through the create form; the
 * other renames an existing one in manage mode. Both sign in and sync account u-100 and read its
 * subprofiles from the app's database off the main thread. Both restore the account at the end:
 * the created profile is deleted, and the renamed one gets back its name, color and rating limit.
 * Manage mode is reached by tapping the Manage profiles entry. The test then plays the password
 * prompt by setting the master access token and delivering RESULT_OK.
 */
package com.raltemex.app.feature.profile.create.mobile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileCreateEditFragmentTest {

    @Test
    fun anEmptyNameIsRefusedAndANamedProfileIsCreated() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        // The intent opens profile management straight on the create form.
        val activity = Robolectric.buildActivity(ProfileManagementMobileActivity::class.java,
            ProfileManagementMobileActivity.createIntent(app, ProfileManagementStartFragment.CREATE_PROFILE)
        ).setup().get()
        // The lookups are lambdas, so each call searches the current layout; the form appears only
        // after the activity has started.
        val save = { activity.findViewById<android.view.View>(R.id.profilePrimaryButton) }
        val name = { activity.findViewById<EditText>(R.id.nameEditText) }
        assertTrue(Screen.waitFor { name() != null })
        name().setText("Robin")
        // Enabling may lag the text change, so it is waited for, while the disabled state after
        // clearing is checked at once.
        assertTrue(Screen.waitFor { save().isEnabled })
        name().setText("")
        assertFalse(save().isEnabled)
        name().setText("Robin")
        Screen.tap(save())

        // The prompt replacing the form in android.R.id.content marks a finished save.
        assertTrue(Screen.waitFor {
            activity.supportFragmentManager.findFragmentById(android.R.id.content) is ParentalControlPromptMobileFragment
        })
        // The whole list is kept so a failing assertion prints it.
        val profiles = Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles }
        assertTrue(profiles.toString(), profiles.any { it.firstName == "Robin" })
        // the account has an age limit (16), so the prompt offers to edit it
        assertTrue(activity.getString(R.string.set_parental_control_header_edit) in Screen.texts(activity))
        // the account's profiles as they were, for the tests that follow
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        // single throws if zero or several profiles carry the name, so a leftover from an earlier
        // run fails here.
        val added = Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Robin" } }
        // blockingAwait waits for the deletion, so the next test starts from the restored account.
        StubSession.provided<UserProfileRepository>(app, "userProfileRepositoryProvider").deleteSubprofile(added.userId).blockingAwait()
    }

    /**
     * Searches depth-first for a TextView whose text equals the given text and returns its nearest
     * clickable self or ancestor. A match with no clickable view up its chain yields null, and
     * firstNotNullOfOrNull goes on to later siblings. The result is null when nothing matches. For
     * a label inside a clickable row, it returns the row.
     */
    private fun clickable(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> generateSequence(view as View) { it.parent as? View }.firstOrNull { it.isClickable }
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun manageModeRenamesAProfile() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val dao = StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
        // The profile to rename is read before any change, so its id, color and rating limit can
        // be restored at the end.
        val sam = Screen.offMain { dao.getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Sam" } }
        val activity = Robolectric.buildActivity(ProfileManagementMobileActivity::class.java,
            ProfileManagementMobileActivity.createIntent(app)).setup().get()
        val root = activity.window.decorView
        // the master profile comes first, then Sam
        assertTrue(Screen.waitFor { activity.findViewById<TextView>(R.id.avatar2Title)?.text.toString() == "Sam" && clickable(root, "Manage profiles") != null })
        Screen.tap(clickable(root, "Manage profiles")!!)
        // the account-password prompt (ProfileSettingsPasswordActivityTest) stores the master token and answers OK
        val prompt = shadowOf(activity).nextStartedActivityForResult
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        // The token must be set before the OK result arrives, and the recorded intent lets the
        // activity match the result to its request.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        // With manage mode on, tapping the second avatar opens that profile's edit form.
        Screen.tap(activity.findViewById(R.id.avatar2Wrapper))

        val name = { activity.findViewById<EditText>(R.id.nameEditText) }
        // The form is ready once the field holds the current name; the safe call keeps the check
        // false while the field is absent.
        assertTrue(Screen.waitFor { name()?.text.toString() == "Sam" })
        name().setText("Sammy")
        val save = activity.findViewById<View>(R.id.profilePrimaryButton)
        assertTrue(Screen.waitFor { save.isEnabled })
        Screen.tap(save)
        // The rename is confirmed from the database, polled until the new name is stored.
        assertTrue(Screen.waitFor { Screen.offMain { dao.getWithSubProfiles("u-100").subProfiles.any { it.firstName == "Sammy" } } })
        // the account's profiles as they were, for the tests that follow
        StubSession.provided<UserProfileRepository>(app, "userProfileRepositoryProvider").updateProfile(sam.userId, "Sam", sam.color, sam.ratingLimit).blockingGet()
    }
}
