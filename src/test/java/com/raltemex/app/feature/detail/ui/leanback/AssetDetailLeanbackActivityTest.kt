package com.raltemex.app.feature.detail.ui.leanback

import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class AssetDetailLeanbackActivityTest {

    @Test
    fun seriesDetailShowsARowPerSeason() {
        val intent = AssetDetailLeanbackActivity.createIntent(RuntimeEnvironment.getApplication(), "s-2001")
        val activity = Robolectric.buildActivity(AssetDetailLeanbackActivity::class.java, intent).setup().get()
        Screen.settle(100)

        // The grid lays out only the rows on screen: scroll through it as a user would.
        val grid = activity.findViewById<RecyclerView>(R.id.rvDetail)
        val shown = (0 until grid.adapter!!.itemCount).flatMap { grid.scrollToPosition(it); Screen.settle(2); Screen.texts(activity) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Season 1", "Season 2")))
    }
}
