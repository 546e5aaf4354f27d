/*
 * Checks on a TV configuration that confirming sign-out clears the local access token and that the
 * backend then rejects that token. The token is read before the activity runs, the sign-out label
 * is tapped once it appears, and a request carrying the old token is repeated until it is answered
 * with 401.
 */
package com.raltemex.app.feature.signOut.leanback

import android.app.Activity
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.ComposeScreen.tap
import com.raltemex.host.ComposeScreen.texts
import com.raltemex.host.ComposeScreen.waitFor
import com.raltemex.host.StubSession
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class SignOutLeanbackActivityTest {

    @Test
    fun confirmingSignsOutHereAndOnTheBackend() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        val store = StubSession.store(app)
        // The token is copied before sign-out, because afterwards the store no longer holds one to
        // test against the backend.
        val token = store.current.accessToken
        val activity = Robolectric.buildActivity(SignOutLeanbackActivity::class.java,
            SignOutLeanbackActivity.createIntent(app)).setup().get()
        val signOut = activity.getString(R.string.sign_out)
        waitFor { signOut in texts(activity) }

        tap(activity, signOut)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(store.current.hasNoAccessToken())
        val check = Request.Builder().url("https://api.streaming.com.example/v154.6/androidtv/oauth/user/u-100")
            .header("Authorization", "Bearer $token").build()
        // Each call sends the same request with the old bearer token, and a 401 answer counts as
        // revoked. The response is closed by use once its code is read.
        val revoked = { OkHttpClient().newCall(check).execute().use { it.code == 401 } }
        // The backend check is repeated through waitFor instead of being made once. It is then
        // asserted, so the test still fails if the wait ends without a 401.
        waitFor { revoked() }
        assertTrue(revoked())
    }
}
