/*
 * Exercises the phone title page. The open helper builds AssetDetailActivity for an asset id and
 * settles it, and Screen.scrollUntil collects texts while scrolling until a condition holds. The
 * tests cover a movie's title and cast, a series' episodes and play button, SelectableTextView's
 * two colour attributes, and the recommendations repository taken from the app's provider, both
 * signed out and signed in.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.mobile.recommended.RecommendedAssetsRepository
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.SelectableTextView
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import com.raltemex.lib.pojo.PlacementType
import com.raltemex.lib.pojo.asset.AssetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssetDetailActivityTest {

    private fun open(assetId: String): AssetDetailActivity {
        val intent = AssetDetailActivity.IntentBuilder(RuntimeEnvironment.getApplication()).withAssetId(assetId).build()
        return Robolectric.buildActivity(AssetDetailActivity::class.java, intent).setup().get().also { Screen.settle() }
    }

    @Test
    fun movieDetailShowsTitleSynopsisAndCast() {
        val wanted = listOf("The Long Harbour", "Lena Okafor", "Ama Mensah")
        // The returned texts are checked again below, so a failure prints everything that was
        // seen.
        val shown = Screen.scrollUntil(open("m-1001")) { it.containsAll(wanted) }
        assertTrue(shown.toString(), shown.containsAll(wanted))
    }

    @Test
    fun seriesDetailShowsEpisodesAndPlayStartsThePlayer() {
        StubSession.signIn(RuntimeEnvironment.getApplication() as ShowmaxApp)
        val activity = open("s-2001")
        // The episode title is matched as a substring, because the text holding it may carry more
        // than the title alone.
        val shown = Screen.scrollUntil(activity) { seen -> "Riverbend" in seen && seen.any { "Low Water" in it } }
        assertTrue(shown.toString(), "Riverbend" in shown && shown.any { "Low Water" in it })

        // Back up to the header to press play.
        activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        Screen.settle(2)
        Screen.tap(activity.findViewById(R.id.btnPrimaryAction))
        val player = shadowOf(activity).nextStartedActivity
        // The test only checks that the started class name contains Player, so any player activity
        // passes.
        assertTrue(player?.toString(), player?.component?.className.orEmpty().contains("Player"))
    }

    @Test
    fun selectableTextViewReadsEachColourFromItsAttribute() {
        // The colours are given as hex strings and must come back as the matching ints, for
        // example #FF0000 as Color.RED.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.selectedTextColor, "#FF0000")
            .addAttribute(R.attr.unselectedTextColor, "#00FF00")
            .build()
        val view = SelectableTextView(RuntimeEnvironment.getApplication(), attrs)
        assertEquals(Color.RED, view.selectedTextColor)
        assertEquals(Color.GREEN, view.unselectedTextColor)
    }

    @Test
    fun recommendationsLoadSignedOutAndSignedIn() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        val repository = StubSession.provided<RecommendedAssetsRepository>(app, "recommendedAssetsRepositoryProvider")
        // blockingGet waits on the returned single. The same lambda is reused so the identical
        // request runs before and after signing in.
        val load = { repository.loadRecommendations("m-1002", PlacementType.ASSET_DETAIL, listOf(AssetType.MOVIE), 5).blockingGet().ids }
        assertTrue(load().isNotEmpty())
        StubSession.signIn(app)
        assertTrue(load().isNotEmpty())
    }
}
