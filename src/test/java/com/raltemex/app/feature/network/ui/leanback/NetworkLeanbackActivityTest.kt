/*
 * Opens the TV network screen for northlight and checks that it shows the network's name and that
 * the rvNetwork list holds exactly one item.
 */
package com.raltemex.app.feature.network.ui.leanback

import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class NetworkLeanbackActivityTest {

    @Test
    fun networkShowsItsSeries() {
        val intent = NetworkLeanbackActivity.createIntent(RuntimeEnvironment.getApplication(), "northlight")
        val activity = Robolectric.buildActivity(NetworkLeanbackActivity::class.java, intent).setup().get()
        // Both conditions are polled together because the name and the list's items may arrive at
        // different times. The safe call on adapter keeps the check false, not crashing, before
        // the list is set up.
        Screen.waitFor { "Northlight" in Screen.texts(activity) && activity.findViewById<RecyclerView>(R.id.rvNetwork).adapter?.itemCount == 1 }

        assertTrue("Northlight" in Screen.texts(activity))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvNetwork).adapter?.itemCount)
    }
}
