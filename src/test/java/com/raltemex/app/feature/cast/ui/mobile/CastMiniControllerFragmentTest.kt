/*
 * Builds the phone title page for m-1001 under Robolectric and checks the Cast mini controller
 * slot in three ways: the fragment found in it is CastMiniControllerFragment, its root view is the
 * miniController view, and that root has no children when no Cast device is present. The last
 * assertion checks that the empty controller leaves the page's own text, such as the title, in
 * place.
 */
package com.raltemex.app.feature.cast.ui.mobile

import android.view.ViewGroup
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

/** A title's page holds the Cast mini controller; with no Cast device it shows nothing. */
@RunWith(RobolectricTestRunner::class)
class CastMiniControllerFragmentTest {

    @Test
    fun detailPageHoldsAnEmptyMiniControllerWithoutCast() {
        val intent = AssetDetailActivity.IntentBuilder(RuntimeEnvironment.getApplication()).withAssetId("m-1001").build()
        val activity = Robolectric.buildActivity(AssetDetailActivity::class.java, intent).setup().get().also { Screen.settle() }

        val mini = activity.supportFragmentManager.findFragmentById(R.id.castMiniController)
        assertEquals(CastMiniControllerFragment::class.java.name, mini?.javaClass?.name)
        assertEquals(activity.findViewById(R.id.miniController), mini!!.view)
        // Zero children is how the empty controller shows here, while the text check below shows
        // the rest of the page still drew.
        assertEquals(0, (mini.view as ViewGroup).childCount)
        assertTrue(Screen.texts(activity).contains("The Long Harbour"))
    }
}
