/*
 * Starts the content-cards screen by reflection and waits until its fragment manager holds a
 * fragment. It then checks that the screen's title is the what's-new menu string and that Braze's
 * ContentCardsFragment fills the Braze container id.
 */
package com.raltemex.app.feature.contentcards

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.braze.ui.contentcards.ContentCardsFragment
import com.raltemex.app.R
import com.raltemex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContentCardsActivityTest {

    @Test
    fun theInboxShowsBrazeContentCards() {
        val app = RuntimeEnvironment.getApplication()
        // the screen the navigation menu opens; the class is internal to the app module
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName("com.raltemex.app.feature.contentcards.ContentCardsActivity") as Class<Activity>
        val activity = Robolectric.buildActivity(type, android.content.Intent(app, type)).setup().get() as AppCompatActivity
        // The fragment may not be attached yet when setup returns, so asserting before this wait
        // could find the container empty.
        Screen.waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }

        assertEquals(app.getString(R.string.more_to_watch_menu_whats_new), activity.title.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.com_braze_content_cards) is ContentCardsFragment)
    }
}
