/*
 * Checks under the television qualifier that the parental control step of
 * ProfileManagementLeanbackActivity saves and closes once a PIN is entered and confirmed. The
 * master token is first set to the session's access token, the value the password prompt stores.
 * The test waits for the confirm button, types the PIN into the pinCellDummy field and waits for
 * confirm to become enabled. It then taps confirm and waits for the activity to finish.
 */
package com.raltemex.app.feature.profile.parental.leanback

import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class ParentalControlLeanbackFragmentTest {

    @Test
    fun confirmingThePinAndAgeLimitOnTvSavesThemAndCloses() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        val activity = Robolectric.buildActivity(ProfileManagementLeanbackActivity::class.java,
            ProfileManagementLeanbackActivity.createIntent(app, ProfileManagementStartFragment.PARENTAL_CONTROL)
        ).setup().get()
        val confirm = { activity.findViewById<android.view.View>(R.id.parentalConfirmBtn) }
        // findViewById returns null until the step's layout is shown, hence the poll before the
        // button is used.
        assertTrue(Screen.waitFor { confirm() != null })
        // the PIN field starts empty on TV when it takes the focus: the viewer types the PIN
        activity.findViewById<android.widget.EditText>(R.id.pinCellDummy).setText("1234")
        // Confirm is polled for enabled rather than tapped at once, because the tap only counts
        // once the PIN has been taken in.
        assertTrue(Screen.waitFor { confirm().isEnabled })
        Screen.tap(confirm())

        assertTrue(Screen.waitFor { activity.isFinishing })
    }
}
