/*
 * Opens the share activity for a title, taps the "more" row and expects a system chooser whose
 * wrapped send intent mentions the asset id. The row label is found by its text through a
 * recursive view search; the test then climbs to the nearest clickable ancestor, because the label
 * view itself may not take clicks.
 */
package com.raltemex.lib.share.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.host.Screen
import com.raltemex.lib.pojo.catalogue.ShareAssetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {

    /**
     * Depth-first search: returns the first TextView whose text equals text exactly, checking a
     * view before its children and children in index order; null if none matches.
     */
    private fun find(view: View, text: String): View? =
        if ((view as? TextView)?.text?.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @Test
    fun moreOpensTheSystemShareSheetWithTheTitleLink() {
        val url = "https://www.app.example/movie/m-1001"
        val intent = ShareActivity.intent(RuntimeEnvironment.getApplication(), "detail", "m-1001", url, null, false,
            ShareAssetData("Ocean Drift", "A drifting story"))
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        val more = activity.getString(R.string.share_more)
        var button: View? = null
        // Polls until the label exists, keeping the found view in button as a side effect of the
        // predicate.
        Screen.waitFor(Screen::idle) { find(activity.window.decorView, more).also { button = it } != null }
        // The row ignores taps in the first 600 ms of device uptime (its double-tap guard).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var v = button!!
        // Climbs from the label to the first clickable ancestor; a root with no clickable view
        // would end in a failed cast of its parent.
        while (!v.isClickable) v = v.parent as View
        v.performClick()

        // nextStartedActivity pops the first intent the activity started; the chooser carries the
        // real send intent in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("m-1001"))
    }
}
