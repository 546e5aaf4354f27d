/*
 * Checks under the television qualifier that the password prompt refuses a wrong password and
 * accepts the right one. A wrong entry must put the wrong-password message on the TextInputLayout
 * and leave the activity open. The same field and button are then used again with the correct
 * password, after which the activity must finish with RESULT_OK.
 */
package com.raltemex.app.feature.profile.password.leanback

import android.app.Activity
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.profile.password.ProfileSettingsPasswordActivity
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
class PasswordPromptFragmentTest {

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneAcceptedOnTv() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(
            ProfileSettingsPasswordActivity::class.java, ProfileSettingsPasswordActivity.createIntent(app)
        ).setup().get()
        Screen.waitFor { activity.findViewById<EditText>(R.id.edtPassword) != null }
        // The views are looked up once and reused for both attempts, so the second try runs on the
        // same screen the refusal left open.
        val password = activity.findViewById<EditText>(R.id.edtPassword)
        val confirm = activity.findViewById<android.view.View>(R.id.btnConfirmPassword)
        password.setText("wrong-one")
        Screen.tap(confirm)
        val wrong = activity.getString(R.string.profile_settings_password_wrong)
        assertTrue(Screen.waitFor { activity.findViewById<TextInputLayout>(R.id.txtInputPassword).error == wrong })
        // Checked after the error shows, so a screen that closed despite the wrong password fails
        // here.
        assertTrue(!activity.isFinishing)

        password.setText("Watch-1234")
        Screen.tap(confirm)
        assertTrue(Screen.waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
