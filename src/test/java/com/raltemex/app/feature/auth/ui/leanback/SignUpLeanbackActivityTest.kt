/*
 * Follows the TV sign-up deep link from the home screen to sign-in. Home must start
 * SignUpLeanbackActivity for a result. That activity is built from the same intent and its sign-in
 * button clicked, which must set result code 1089. Feeding that result back to home must start one
 * of two sign-in activities.
 */
package com.raltemex.app.feature.auth.ui.leanback

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.raltemex.app.R
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInLeanbackActivity
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.EmailSignInActivity
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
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
class SignUpLeanbackActivityTest {

    @Test
    fun signUpLinkShowsTheStepsAndGoesOnToSignIn() {
        val app = RuntimeEnvironment.getApplication()
        // Makes any hasSystemFeature(FEATURE_LEANBACK) check in the app return true.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        home.openInternalDeepLink("showmax://signup")
        val launched = shadowOf(home).nextStartedActivityForResult
        assertEquals(SignUpLeanbackActivity::class.java.name, launched.intent.component?.className)

        val signUp = Robolectric.buildActivity(SignUpLeanbackActivity::class.java, launched.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        signUp.findViewById<View>(R.id.button_signin).performClick()
        // Home later receives this same number, so 1089 is fed back by hand on the next step.
        assertEquals(1089, shadowOf(signUp).resultCode)

        // receiveResult delivers the result to home's onActivityResult for the launched intent,
        // and that delivery is what starts the next activity.
        shadowOf(home).receiveResult(launched.intent, 1089, null)
        val signIn = shadowOf(home).nextStartedActivityForResult.intent.component?.className // the code or the e-mail screen, by A/B test
        assertTrue(signIn in setOf(SignInLeanbackActivity::class.java.name, EmailSignInActivity::class.java.name))
    }
}
