package com.raltemex.app.feature.detail.ui.leanback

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

        val shown = Screen.texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Season 1", "Season 2")))
    }
}
