package com.raltemex.app.feature.cast.lib

import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastMediaControlIntent
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Without Cast the detail page's menu has no Cast button. The button of the app's cast menu, set up as CastHelper does (selector from the app's Cast options): with no
 *  device in reach its tap opens the app's themed route chooser, which finds none. */
@RunWith(RobolectricTestRunner::class)
class CastChooserDialogFragmentTest {

    @Test
    fun castButtonOpensTheRouteChooserWhichListsNoDevice() {
        val app = RuntimeEnvironment.getApplication()
        val intent = AssetDetailActivity.IntentBuilder(app).withAssetId("m-1001").build()
        val activity = Robolectric.buildActivity(AssetDetailActivity::class.java, intent).setup().get().also { Screen.settle() }
        val toolbar = activity.findViewById<Toolbar>(R.id.fadingToolbar)
        assertTrue(toolbar.menu.findItem(R.id.action_share) != null && toolbar.menu.findItem(R.id.media_route_menu_item) == null)
        toolbar.inflateMenu(R.menu.cast_menu)
        Screen.settle(5)
        val button = toolbar.menu.findItem(R.id.media_route_menu_item).actionView as MediaRouteButton
        val receiver = CastOptionsProvider().getCastOptions(app).receiverApplicationId
        button.routeSelector = MediaRouteSelector.Builder().addControlCategory(CastMediaControlIntent.categoryForCast(receiver)).build()
        button.dialogFactory = CastDialogFactory()

        Screen.tap(button)
        val chooser = activity.supportFragmentManager.fragments.filterIsInstance<CastChooserDialogFragment>().single()
        val dialog = chooser.dialog!!.window!!.decorView
        assertTrue(chooser.dialog!!.isShowing)
        assertTrue(Screen.texts(dialog).toString(), Screen.texts(dialog).containsAll(listOf("Cast to", "Looking for devices...")))
        assertEquals(0, Screen.views(dialog).filterIsInstance<ListView>().sumOf { it.adapter?.count ?: 0 })
    }
}
