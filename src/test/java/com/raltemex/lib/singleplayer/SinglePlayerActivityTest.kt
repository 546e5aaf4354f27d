package com.raltemex.lib.singleplayer

import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Play on the page of m-1001: the player gets the stub's stream; a seek and leaving store the resume position. */
@RunWith(RobolectricTestRunner::class)
class SinglePlayerActivityTest {

    @Test
    fun playsTheStreamTheBackendHandsOut() {
        val intent = PlayFromDetail.play("m-1001")
        assertEquals(SinglePlayerActivity::class.java.name, intent.component!!.className)

        val controller = Robolectric.buildActivity(SinglePlayerActivity::class.java, intent).setup()
        val activity = controller.get()
        val view = activity.findViewById<StyledPlayerView>(R.id.player_view)
        val uri = PlayFromDetail.waitFor { view.player?.currentMediaItem }.localConfiguration!!.uri
        assertTrue(uri.toString(), Regex("https://api\\.streaming\\.com\\.example/stream/\\w+/manifest\\.mpd").matches(uri.toString()))

        // The user drags the seek bar to 1:00 and leaves the player: that is the title's resume position.
        PlayFromDetail.waitFor { activity.viewModel.player.isReady.takeIf { it } }
        activity.controllerView.seekAction!!(60_000L)
        controller.pause().stop()
        val watched = PlayFromDetail.provided<RecentlyWatchedModel>("recentlyWatchedModelProvider")
        PlayFromDetail.waitFor { watched.observeEntry("m-1001").blockingFirst().takeIf { it.progress == 60L } }
    }

    @Test
    fun aRootedDeviceIsRefused() {
        val intent = PlayFromDetail.play("m-1001")
        shadowOf(PlayFromDetail.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, intent).setup().get()

        val dialog = PlayFromDetail.waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("rooted device"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PlayFromDetail.waitFor { activity.isFinishing.takeIf { it } }
        assertNull(activity.findViewById<StyledPlayerView>(R.id.player_view).player?.currentMediaItem)
    }
}
