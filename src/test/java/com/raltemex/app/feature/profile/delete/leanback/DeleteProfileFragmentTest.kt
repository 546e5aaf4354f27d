/*
 * On a TV configuration, checks that DeleteProfileFragment deletes a profile once its confirm
 * button is tapped. The test sets the master access token and creates its own subprofile through
 * UserProfileRepository. It then reads that profile back from the database and hosts the fragment,
 * built for it, in a bare AppCompatActivity. Success means the profile's name is no longer found
 * among account u-100's subprofiles.
 */
package com.raltemex.app.feature.profile.delete.leanback

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.data.UserProfileRepository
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class DeleteProfileFragmentTest {

    @Test
    fun confirmingDeletesTheProfileOnTv() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signInAndSync(app)
        // what the account-password prompt stores
        StubSession.provided<MasterAccessTokenRepository>(app, "masterAccessTokenRepositoryProvider").masterAccessToken =
            StubSession.store(app).current.accessToken
        val dao = StubSession.provided<ShowmaxDatabase>(app, "showmaxDatabaseProvider").userProfileDao()
        // a profile of its own to delete, so the account's profiles stay as they were
        StubSession.provided<UserProfileRepository>(app, "userProfileRepositoryProvider").createSubprofile("Lee", null, "adults").blockingAwait()
        // single throws if no profile or several carry the name, for example one left by an
        // earlier failed run.
        val lee = Screen.offMain { dao.getWithSubProfiles("u-100").subProfiles.single { it.firstName == "Lee" } }
        // A bare activity hosts the fragment alone, so no profile management screen has to be
        // walked through.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its confirm button can be found on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DeleteProfileFragment.newInstance(lee)).commitNow()

        Screen.tap(activity.findViewById<android.view.View>(R.id.btnConfirmDelete))
        // The database is polled off the main thread until no subprofile carries the name.
        assertTrue(Screen.waitFor { Screen.offMain { dao.getWithSubProfiles("u-100").subProfiles.none { it.firstName == "Lee" } } })
    }
}
