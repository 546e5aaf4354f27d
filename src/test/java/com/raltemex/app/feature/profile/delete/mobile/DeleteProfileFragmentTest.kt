package com.raltemex.app.feature.profile.delete.mobile

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.profile.password.MasterAccessTokenRepository
import com.raltemex.lib.database.ShowmaxDatabase
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeleteProfileFragmentTest {

    @Test
    fun confirmingDeletesTheProfile() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        // what the account-password prompt stores
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        val dao = StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
        val sam = Screen.offMain { dao.getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Sam" } }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DeleteProfileFragment.newInstance(sam)).commitNow()

        Screen.tap(activity.findViewById<android.view.View>(R.id.btnConfirmDelete))
        assertTrue(Screen.waitFor { Screen.offMain { dao.getWithSubProfiles("u-100").subProfiles.none { it.firstName == "Sam" } } })
    }
}
