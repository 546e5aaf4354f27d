/*
 * Checks that the user list activity, opened with an explicit intent for a signed-in stub account,
 * lists that account's bookmark "Copper Sky".
 */
package com.raltemex.app.feature.userLists.ui.mobile

import android.content.Intent
import android.os.Looper
import android.view.View
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.raltemex.host.Screen.texts

@RunWith(RobolectricTestRunner::class)
class UserlistActivityTest {

    @Test
    fun signedInWatchlistShowsTheAccountsBookmarks() {
        val app = RuntimeEnvironment.getApplication()
        // Sign-in comes before the activity is built, so the activity starts with the account
        // already signed in.
        StubSession.signIn(app as ShowmaxApp)
        val intent = Intent(app, UserlistActivity::class.java)
        val activity = Robolectric.buildActivity(UserlistActivity::class.java, intent).setup().get()

        Screen.waitFor(Screen::idle) { "Copper Sky" in texts(activity.window.decorView) }
        // The texts of the whole decor view serve as the failure message, showing what was on
        // screen instead.
        assertTrue(texts(activity.window.decorView).toString(), "Copper Sky" in texts(activity.window.decorView))
    }
}
