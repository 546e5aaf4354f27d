/*
 * Checks under the television qualifier the personalize-kids step for the sub-profile Sam. Its
 * button must ask for the account password, and a passed prompt must open the editor filled with
 * Sam's name. The test opens ProfileManagementLeanbackActivity at PERSONALIZE_KIDS_PROMO with Sam
 * and taps the button. It then takes the activity started for a result from Robolectric's shadow
 * and checks it is ProfileSettingsPasswordActivity. Rather than run that prompt, it feeds back
 * RESULT_OK with no data.
 */
package com.raltemex.app.feature.profile.personalizekids.leanback

import android.app.Activity
import android.widget.EditText
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class PersonalizeKidsLeanbackFragmentTest {

    @Test
    fun theConfirmedPasswordOpensTheKidsProfileEditorOnTv() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val sam = Screen.offMain { StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
            .getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Sam" } }
        val activity = Robolectric.buildActivity(ProfileManagementLeanbackActivity::class.java,
            ProfileManagementLeanbackActivity.createIntent(app, ProfileManagementStartFragment.PERSONALIZE_KIDS_PROMO, userProfile = sam)
        ).setup().get()
        Screen.tap(activity.findViewById<android.view.View>(R.id.buttonPersonalizeKids))

        // Read once and kept, since the shadow hands the recorded start out only once; if the tap
        // started nothing it is null and the next line fails.
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProfileSettingsPasswordActivity::class.java.name, prompt.intent.component?.className)
        // Delivers the result as if the prompt had finished, with the intent that started it, the
        // OK code and no data intent.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, null)
        // ?. keeps the poll false until the editor's name field exists; the field must then hold
        // Sam's first name.
        assertTrue(Screen.waitFor { activity.findViewById<EditText>(R.id.nameEditText)?.text.toString() == "Sam" })
    }
}
