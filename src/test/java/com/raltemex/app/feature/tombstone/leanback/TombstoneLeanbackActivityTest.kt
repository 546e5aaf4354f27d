/*
 * Checks on a TV configuration that a signed-in account flagged as tombstoned is sent by startup
 * to the tombstone screen. That screen must show its farewell promos, and its sign-out button must
 * start the sign-out activity.
 */
package com.raltemex.app.feature.tombstone.leanback

import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.signOut.leanback.SignOutLeanbackActivity
import com.raltemex.app.feature.uiFragments.leanback.StartupActivity
import com.raltemex.host.ComposeScreen.tap
import com.raltemex.host.ComposeScreen.texts
import com.raltemex.host.ComposeScreen.waitFor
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TombstoneLeanbackActivityTest {

    @Test
    fun tombstonedAccountSeesTheFarewellPromosAndCanSignOut() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        val store = StubSession.store(app)
        // The stored account is replaced by a copy carrying the tombstoned flag before startup
        // reads it.
        store.setCurrent(store.current.copy(userFlags = "tombstoned"))
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        // Startup's first started intent must target the tombstone screen. The same intent is
        // reused to build that screen.
        val next = shadowOf(startup).nextStartedActivity
        assertEquals(TombstoneLeanbackActivity::class.java.name, next.component?.className)

        val tombstone = Robolectric.buildActivity(TombstoneLeanbackActivity::class.java, next).setup().get()
        // The promo texts appear after setup, so the test waits for one title before asserting the
        // second text.
        waitFor { "Riverbend season 2" in texts(tombstone) }
        assertTrue("All of season 2 is here" in texts(tombstone))

        tap(tombstone, tombstone.getString(R.string.tombstone_sign_out_button))
        // Tapping the button is expected only to start SignOutLeanbackActivity. No sign-out result
        // is checked here.
        assertEquals(SignOutLeanbackActivity::class.java.name, shadowOf(tombstone).nextStartedActivity.component?.className)
    }
}
