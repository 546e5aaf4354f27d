/*
 * Turns on the picture-in-picture system feature, presses play through PlayFromDetail, and checks
 * that the started intent targets the PiP activity and that its player loads a manifest.mpd
 * stream.
 */
package com.raltemex.lib.singleplayer

import android.content.pm.PackageManager
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On a device with picture-in-picture (enabled by the governor) play opens the PiP player, which loads the stream. */
@RunWith(RobolectricTestRunner::class)
class PipSinglePlayerActivityTest {

    @Test
    fun playsInThePipPlayer() {
        // Set before play, so the feature is present when the play intent is built.
        shadowOf(PlayFromDetail.app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        val intent = PlayFromDetail.play("m-1001")
        assertEquals(PipSinglePlayerActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(PipSinglePlayerActivity::class.java, intent).setup().get()
        val player = activity.findViewById<StyledPlayerView>(R.id.player_view)
        // Waits until the player has a current media item, then reads its URI from
        // localConfiguration.
        val uri = PlayFromDetail.waitFor { player.player?.currentMediaItem }.localConfiguration!!.uri
        assertEquals("manifest.mpd", uri.lastPathSegment)
    }
}
