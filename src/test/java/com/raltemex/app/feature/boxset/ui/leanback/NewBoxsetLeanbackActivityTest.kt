/*
 * Opens the TV box-set screen for b-3001 and waits until the collection title shows and the rail's
 * adapter reports two items. It then asserts both.
 */
package com.raltemex.app.feature.boxset.ui.leanback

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
class NewBoxsetLeanbackActivityTest {

    @Test
    fun boxsetShowsItsTitles() {
        val intent = NewBoxsetLeanbackActivity.createIntent(RuntimeEnvironment.getApplication(), "b-3001")
        val activity = Robolectric.buildActivity(NewBoxsetLeanbackActivity::class.java, intent).setup().get()
        // waitFor's result is ignored, so the asserts below repeat the condition. itemCount is
        // compared as Int?, so a missing adapter counts as not ready.
        Screen.waitFor { "Harbour Collection" in Screen.texts(activity) && activity.findViewById<RecyclerView>(R.id.rvBoxset).adapter?.itemCount == 2 }

        assertTrue("Harbour Collection" in Screen.texts(activity))
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvBoxset).adapter?.itemCount)
    }
}
