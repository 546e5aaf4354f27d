/*
 * Checks that ProfileSettingsPasswordActivity accepts the stub account's password. Once it
 * finishes, its result must be RESULT_OK and the MasterAccessTokenRepository must hold a master
 * token. The test signs in and syncs, enters the password and taps confirm, then waits for the
 * activity to finish. It reads the result code through Robolectric's shadow and the token through
 * the named provider.
 */
package com.raltemex.app.feature.profile.password

import android.app.Activity
import android.widget.EditText
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsPasswordActivityTest {

    @Test
    fun theAccountPasswordUnlocksTheMasterToken() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        val activity = Robolectric.buildActivity(
            ProfileSettingsPasswordActivity::class.java, ProfileSettingsPasswordActivity.createIntent(app)
        ).setup().get()
        // The poll's result is not asserted: if the field never appears, the next line fails on a
        // null view instead.
        Screen.waitFor { activity.findViewById<EditText>(R.id.edtPassword) != null }
        activity.findViewById<EditText>(R.id.edtPassword).setText("Watch-1234")
        Screen.tap(activity.findViewById<android.view.View>(R.id.btnConfirmPassword))

        assertTrue(Screen.waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNotNull(StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken)
    }
}
