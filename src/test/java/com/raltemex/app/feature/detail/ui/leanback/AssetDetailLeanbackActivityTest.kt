/*
 * Runs the TV detail screen under the television qualifier. The open helper builds
 * AssetDetailLeanbackActivity from its own intent factory and settles it. The tests then read
 * season rows by scrolling, tap the trailer button and check the started player's PlayerData, or
 * feed network failures to the screen's errorCodeMapper and check the codes it returns.
 */
package com.raltemex.app.feature.detail.ui.leanback

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.raltemex.app.R
import com.raltemex.host.Screen
import com.raltemex.lib.singleplayer.PlayerData
import javax.net.ssl.SSLHandshakeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class AssetDetailLeanbackActivityTest {

    private fun open(assetId: String): AssetDetailLeanbackActivity {
        val intent = AssetDetailLeanbackActivity.createIntent(RuntimeEnvironment.getApplication(), assetId)
        return Robolectric.buildActivity(AssetDetailLeanbackActivity::class.java, intent).setup().get().also { Screen.settle(100) }
    }

    @Test
    fun seriesDetailShowsARowPerSeason() {
        val activity = open("s-2001")

        // The grid lays out only the rows on screen: scroll through it as a user would.
        val grid = activity.findViewById<RecyclerView>(R.id.rvDetail)
        // Scrolls to each position, settles, and collects the visible texts, and flatMap joins
        // them all. For example, a grid of 3 rows gives the texts from 3 scroll stops, so a season
        // row counts wherever it appeared.
        val shown = (0 until grid.adapter!!.itemCount).flatMap { grid.scrollToPosition(it); Screen.settle(2); Screen.texts(activity) }
        assertTrue(shown.toString(), shown.containsAll(listOf("Season 1", "Season 2")))
    }

    @Test
    fun trailerButtonPlaysTheTrailer() {
        val activity = open("m-1002")
        // The top cell binds its buttons once its window shows.
        Screen.showWindow(activity)
        Screen.settle(20)
        Screen.tap(activity.findViewById(R.id.btnTrailerAction))
        // The player start can lag the tap, so the test peeks until an intent is queued before
        // taking it.
        Screen.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(player?.toString(), "trailer", player?.getParcelableExtra<PlayerData>("com.raltemex.app.data")?.videoUsage)
    }

    @Test
    fun sslFailureGetsItsOwnCode() {
        assertEquals("AND1005", open("m-1002").errorCodeMapper.getFor(SSLHandshakeException("handshake failed")).code)
    }

    @Test
    fun notFoundStatusGetsItsOwnCode() {
        // A 404 with no headers and an empty body must map to AND1115, a code distinct from the
        // SSL one above.
        val notFound = InvalidResponseCodeException(404, "Not Found", null, emptyMap(), DataSpec(Uri.parse("https://cdn.example/a.mpd")), ByteArray(0))
        assertEquals("AND1115", open("m-1002").errorCodeMapper.getFor(notFound).code)
    }
}
