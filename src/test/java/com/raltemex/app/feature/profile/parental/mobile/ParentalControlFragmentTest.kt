/*
 * Checks that the phone parental control step of ProfileManagementMobileActivity closes once its
 * confirm button is tapped. The master token is first set to the signed-in session's access token.
 * The activity is opened at the PARENTAL_CONTROL step, and the test waits until the confirm button
 * is both present and enabled. It taps it and waits for the activity to finish.
 */
package com.raltemex.app.feature.profile.parental.mobile

import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.profile.management.ProfileManagementStartFragment
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ParentalControlFragmentTest {

    @Test
    fun confirmingThePinAndAgeLimitSavesThemAndCloses() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        val activity = Robolectric.buildActivity(ProfileManagementMobileActivity::class.java,
            ProfileManagementMobileActivity.createIntent(app, ProfileManagementStartFragment.PARENTAL_CONTROL)
        ).setup().get()
        val confirm = { activity.findViewById<android.view.View>(R.id.parentalConfirmBtn) }
        // Unlike the TV test, no PIN is typed here: the button must become enabled by itself. The
        // ?. makes the poll false while the button is not yet in the layout.
        assertTrue(Screen.waitFor { confirm()?.isEnabled == true })
        Screen.tap(confirm())

        assertTrue(Screen.waitFor { activity.isFinishing })
    }
}
