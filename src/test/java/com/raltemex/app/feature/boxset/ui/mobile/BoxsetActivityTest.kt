/*
 * Opens the phone box-set screen for b-3001 and waits until the collection name and both of its
 * titles are among the screen's texts.
 */
package com.raltemex.app.feature.boxset.ui.mobile

import com.raltemex.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BoxsetActivityTest {

    @Test
    fun boxsetShowsItsTitles() {
        val intent = BoxsetActivity.create(RuntimeEnvironment.getApplication(), "b-3001")
        val activity = Robolectric.buildActivity(BoxsetActivity::class.java, intent).setup().get()
        Screen.waitFor { Screen.texts(activity).containsAll(listOf("Harbour Collection", "The Long Harbour", "Salt and Stone")) }

        val shown = Screen.texts(activity)
        // The shown texts go into the failure message, so a timeout reports what was on screen.
        assertTrue(shown.toString(), shown.containsAll(listOf("Harbour Collection", "The Long Harbour", "Salt and Stone")))
    }
}
