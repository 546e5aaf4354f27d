/*
 * Checks that the kids screen shows the stub catalogue's kids section and no title from outside
 * it.
 */
package com.raltemex.app.feature.uiFragments

import android.content.Intent
import com.raltemex.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KidsActivityTest {

    @Test
    fun kidsGridShowsTheKidsSection() {
        val intent = Intent(RuntimeEnvironment.getApplication(), KidsActivity::class.java)
        val activity = Robolectric.buildActivity(KidsActivity::class.java, intent).setup().get()
        // Waiting for the kids title first means the section has loaded, so the absence checked
        // next does not come from an empty screen.
        Screen.waitFor { "Paper Lanterns" in Screen.texts(activity) }

        // The stub catalogue's kids section holds one title.
        val shown = Screen.texts(activity)
        // The Long Harbour is a title outside the kids section, so it must not appear.
        assertTrue(shown.toString(), "Paper Lanterns" in shown && "The Long Harbour" !in shown)
    }
}
