package com.raltemex.lib.singleplayer

import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** Play on the page of m-1001: the player screen gets the stub's stream and hands it to ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class SinglePlayerActivityTest {

    @Test
    fun playsTheStreamTheBackendHandsOut() {
        val intent = PlayFromDetail.play("m-1001")
        assertEquals(SinglePlayerActivity::class.java.name, intent.component!!.className)

        ShadowBuild.setTags("release-keys") // a stock device, not a rooted one
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, intent).setup().get()
        val view = activity.findViewById<StyledPlayerView>(R.id.player_view)
        val uri = PlayFromDetail.waitFor { view.player?.currentMediaItem }.localConfiguration!!.uri
        assertTrue(uri.toString(), Regex("https://api\\.streaming\\.com\\.example/stream/\\w+/manifest\\.mpd").matches(uri.toString()))
    }
}
