/*
 * Plays a title, seeks it close to its end and checks what the player offers there: the next
 * episode of a season, movie recommendations, or, for a finished event, the events live now.
 * Choices are made with Screen taps. Success is the view model's current video switching to the
 * expected asset id.
 */
package com.raltemex.lib.singleplayer.plugin.autoplay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.host.Screen
import com.raltemex.lib.singleplayer.PlayFromDetail
import com.raltemex.lib.singleplayer.SinglePlayerActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Near the end of a title (stub credits start 60 s before it) the player offers what follows; an event, the events live now. */
@RunWith(RobolectricTestRunner::class)
class PlayNextTest {

    /**
     * Seeks to duration minus 50_000 ms, inside the last minute; e.g. a one-hour title lands at
     * 3_550_000 ms.
     */
    private fun nearTheEnd(assetId: String): SinglePlayerActivity {
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, PlayFromDetail.play(assetId)).setup().get()
        val player = activity.viewModel.player
        PlayFromDetail.waitFor { player.isReady.takeIf { it } }
        activity.controllerView.seekAction!!(player.getDurationMs() - 50_000L)
        return activity
    }

    /**
     * Returns Screen.waitFor's boolean: true once the current video's asset id equals assetId.
     */
    private fun loaded(activity: SinglePlayerActivity, assetId: String) =
        Screen.waitFor { activity.viewModel.currentPlayback?.video?.assetId == assetId }

    @Test
    fun watchNextEpisodeLoadsTheFollowingEpisodeOfTheSeason() {
        val activity = nearTheEnd("e-2111")
        val next = activity.findViewById<View>(R.id.mobileWatchNext)
        assertTrue(Screen.waitFor { next.visibility == View.VISIBLE })

        Screen.tap(next)
        assertTrue(loaded(activity, "e-2112"))
    }

    @Test
    fun aMovieEndOffersRecommendationsAndChoosingOnePlaysIt() {
        val activity = nearTheEnd("m-1001")
        val list = activity.findViewById<RecyclerView>(R.id.mobileRecommendations)
        // The titles come in the order their details arrive, and the row shows two at a time: swipe along it.
        assertTrue(Screen.waitFor({ Screen.settle(1); list.scrollBy(list.width / 2, 0) }) { "Paper Lanterns" in Screen.texts(list) })

        Screen.tap(activity, "Paper Lanterns")
        assertTrue(loaded(activity, "m-1003"))
    }

    @Test
    fun aFinishedEventOffersTheEventsLiveNow() {
        // No seek here: the finished event alone must bring up the live-now offer.
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, PlayFromDetail.play("ev-5003")).setup().get()
        val list = activity.findViewById<View>(R.id.mobileRecommendations)
        assertTrue(Screen.waitFor { "Lions v Falcons" in Screen.texts(list) })
    }
}
