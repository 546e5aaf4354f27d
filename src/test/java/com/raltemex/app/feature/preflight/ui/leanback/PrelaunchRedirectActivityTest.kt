/*
 * On a TV configuration, opens the prelaunch redirect screen and checks its sign-in flow. The
 * screen must show its sign-in button, start a sign-in screen for a result, and after an OK result
 * finish and start the next screen. The test itself plays the sign-in screen: it signs the stub
 * session in and then delivers RESULT_OK to the pending request. That order means the redirect
 * screen handles the result with an account already signed in.
 */
package com.raltemex.app.feature.preflight.ui.leanback

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.auth.ui.leanback.signin.SignInLeanbackActivity
import com.raltemex.app.feature.auth.ui.leanback.signin.v2.EmailSignInActivity
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class PrelaunchRedirectActivityTest {

    @Test
    fun signingInFromTheRedirectScreenOpensTheApp() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val screen = Robolectric.buildActivity(PrelaunchRedirectActivity::class.java,
            PrelaunchRedirectActivity.createIntent(app, true)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        val button = screen.findViewById<View>(R.id.signIn)
        // The button must be visible before it is clicked; a hidden button would make the click
        // below test nothing.
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        // The sign-in screen has to be started for a result, since the redirect screen reacts to
        // that result below.
        val signIn = shadowOf(screen).nextStartedActivityForResult
        // Either sign-in screen is accepted, so the test holds whichever of the two the redirect
        // screen picks.
        assertTrue(signIn.intent.component?.className in setOf(SignInLeanbackActivity::class.java.name, EmailSignInActivity::class.java.name))
        StubSession.signIn(app) // what the sign-in screen does before it answers OK
        // receiveResult matches the result to the pending request by its intent, so the intent
        // recorded above must be passed back.
        shadowOf(screen).receiveResult(signIn.intent, Activity.RESULT_OK, null)

        // Finishing is checked at once after the result, with no idling in between.
        assertTrue(screen.isFinishing)
        val next = shadowOf(screen).nextStartedActivity.component?.className
        // Either home or profile management is accepted as the next screen.
        assertTrue(next in setOf(HomeActivity::class.java.name, ProfileManagementLeanbackActivity::class.java.name))
    }
}
