/*
 * Runs the TV code sign-in end to end. The activity fetches a code, and after the other-method
 * button is clicked the six-character code is read from its view. The test approves that code by
 * posting a form with an account's e-mail and password to the backend, then waits for the activity
 * to finish with RESULT_OK. The session store must then hold that account's user id and a full
 * subscription.
 */
package com.raltemex.app.feature.auth.ui.leanback.signin

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class SignInLeanbackActivityTest {

    /**
     * Idles the main looper between checks so posted UI work, such as the arrival of a code, gets
     * to run.
     */
    private fun waitFor(done: () -> Boolean) = Screen.waitFor(Screen::idle, done)

    @Test
    fun approvedCodeSignsTheTvIn() {
        val intent = SignInLeanbackActivity.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SignInLeanbackActivity::class.java, intent).setup().get()
        waitFor { activity.findViewById<android.view.View>(R.id.progressBar).visibility == android.view.View.GONE } // a code arrived
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        activity.findViewById<TextView>(R.id.button_other_method).performClick()
        val code = activity.findViewById<TextView>(R.id.code).text.toString()
        assertEquals(6, code.length)

        // The user approves the code on the web page the QR code leads to.
        val approve = FormBody.Builder().add("code", code)
            .add("email", "viewer@streaming.com.example").add("password", "Watch-1234").build()
        // use closes the response. The post must succeed first, or the activity would have no
        // approval to notice.
        OkHttpClient().newCall(Request.Builder().url("https://secure.streaming.com.example/device_signin_code")
            .post(approve).build()).execute().use { assertTrue(it.isSuccessful) }

        // The test never tells the app about the approval, so finishing shows the activity learned
        // of it from the backend by itself.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The account's user, profiles and billing were synced into the app's session.
        val session = StubSession.store(RuntimeEnvironment.getApplication() as ShowmaxApp).current
        // The user id and subscription status prove the sync after sign-in filled the session, not
        // only the token.
        assertEquals("u-100", session.userId)
        assertEquals("full", session.subscriptionStatus)
    }
}
