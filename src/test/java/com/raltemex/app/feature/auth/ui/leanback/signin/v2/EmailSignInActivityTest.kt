/*
 * Drives the TV e-mail sign-in form through its view model rather than the Compose text fields,
 * then taps the button by its label. An e-mail with no password must show the missing-credentials
 * message. A wrong password must show the authentication error once the backend answers. The right
 * password must finish the activity with RESULT_OK and store the account's user id.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin.v2

import android.app.Activity
import androidx.compose.ui.text.input.TextFieldValue
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.viewModels.EmailSignInViewModel
import com.raltemex.host.ComposeScreen.tap
import com.raltemex.host.ComposeScreen.texts
import com.raltemex.host.ComposeScreen.waitFor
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
class EmailSignInActivityTest {

    @Test
    fun emptyAndWrongPasswordsAreRefusedTheRightOneSignsIn() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        val activity = Robolectric.buildActivity(EmailSignInActivity::class.java, EmailSignInActivity.newIntent(app)).setup().get()
        val form = activity.viewModel as EmailSignInViewModel // what the two text fields type into
        val signIn = activity.getString(R.string.sign_in)
        // The label comes from resources, so the tap matches the button text in whatever locale
        // the test runs.
        waitFor { signIn in texts(activity) }

        form.onEmailChanged(TextFieldValue("viewer@streaming.com.example"))
        tap(activity, signIn)
        // Checked without waiting, so this refusal must already be shown when tap returns, before
        // any request.
        assertTrue(activity.getString(R.string.message_credentials_missing) in texts(activity))

        form.onPasswordChanged(TextFieldValue("Watch-0000"))
        tap(activity, signIn)
        waitFor { activity.getString(R.string.lb_authentication_error) in texts(activity) }
        // waitFor's outcome is not checked, so this assertion is what fails the test if the error
        // never appears.
        assertTrue(activity.getString(R.string.lb_authentication_error) in texts(activity))

        // Only the password is replaced; the e-mail from the first step stays in the form.
        form.onPasswordChanged(TextFieldValue("Watch-1234"))
        tap(activity, signIn)
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("u-100", StubSession.store(app).current.userId)
    }
}
