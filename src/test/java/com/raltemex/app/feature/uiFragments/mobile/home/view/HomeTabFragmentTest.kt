/*
 * Phone test that a tap on the home tab's first asset cell starts the asset detail activity. It
 * scrolls until a cell view exists and taps it. Then it reads the started intent that Robolectric
 * recorded, since the detail screen itself is never built.
 */
package com.raltemex.app.feature.uiFragments.mobile.home.view

import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.app.feature.ui.widget.cell.LoadableAssetCellView
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabFragmentTest {

    @Test
    fun tapOnARowItemOpensItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(UIFragmentsActivity::class.java, UIFragmentsActivity.newIntent(app)).setup().get()
        Screen.settle(100)

        // "Popular now" starts with the most popular title, the movie m-1001; its row is below the billboard.
        Screen.scrollUntil(activity) { Screen.views(activity.window.decorView).any { it is LoadableAssetCellView } }
        Screen.tap(Screen.views(activity.window.decorView).first { it is LoadableAssetCellView })

        // This is null if the tap started nothing, and the test then fails on the next line rather
        // than at the assertion.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AssetDetailActivity::class.java.name, detail.component?.className)
    }
}
