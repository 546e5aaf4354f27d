/*
 * Each test signs in and presses play through PlayFromDetail, builds the player activity from the
 * returned intent, and waits on its view model until the player is ready before acting through the
 * controller view's actions. Results are checked from outside the player: what it loads, what is
 * stored or uploaded to the log intake, and what the screen shows. waitFor polling stands in for
 * fixed sleeps wherever app work runs on other threads.
 */
package com.raltemex.lib.singleplayer

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.raltemex.app.feature.lineup.LineupsActivity
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.host.Screen
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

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
        // The regex accepts any word-character id between stream/ and the manifest name; the uri
        // string is also the failure message.
        assertTrue(uri.toString(), Regex("https://api\\.streaming\\.com\\.example/stream/\\w+/manifest\\.mpd").matches(uri.toString()))

        // The user drags the seek bar to 1:00 and leaves the player: that is the title's resume position.
        PlayFromDetail.waitFor { activity.viewModel.player.isReady.takeIf { it } }
        // seekAction takes milliseconds, so 60_000 is one minute; the stored entry is expected to
        // hold 60, which means progress is kept in seconds.
        activity.controllerView.seekAction!!(60_000L)
        // Leaving is simulated by pause then stop, and the position is then awaited in the
        // recently-watched model rather than read at once.
        controller.pause().stop()
        val watched = PlayFromDetail.provided<RecentlyWatchedModel>("recentlyWatchedModelProvider")
        PlayFromDetail.waitFor { watched.observeEntry("m-1001").blockingFirst().takeIf { it.progress == 60L } }
    }

    @Test
    fun aRootedDeviceIsRefused() {
        val intent = PlayFromDetail.play("m-1001")
        // The package is installed before the activity is built, so it is present when the
        // activity starts; it is what makes this device count as rooted here.
        shadowOf(PlayFromDetail.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, intent).setup().get()

        // getLatestDialog returns null until a dialog is shown, and the nullable cast keeps that
        // null from throwing, so waitFor keeps polling.
        val dialog = PlayFromDetail.waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("rooted device"))
        // Confirming the dialog must finish the activity, and no media item may have been loaded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        PlayFromDetail.waitFor { activity.isFinishing.takeIf { it } }
        assertNull(activity.findViewById<StyledPlayerView>(R.id.player_view).player?.currentMediaItem)
    }

    @Test
    fun audioAndSubtitleChoiceListsTheTracksAndTheOtherLanguageLoadsItsVideo() {
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, PlayFromDetail.play("m-1004")).setup().get()
        val vm = activity.viewModel
        // The sheet is opened only once two subtitle tracks are known, which matches the two
        // subtitle rows checked below.
        PlayFromDetail.waitFor { vm.subtitleTracks.takeIf { it.size == 2 } }
        activity.controllerView.audioSubtitlesTracksAction!!()
        val audio = rows(activity, ViewIds.rvAudio)

        assertEquals(listOf("English", "Afrikaans"), audio.map { it.text.toString() })
        assertEquals(listOf("Off", "Zulu"), rows(activity, ViewIds.rvSubtitles).map { it.text.toString() })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        audio[1].performClick()
        // Choosing the second audio row, Afrikaans, must load a different video id and switch the
        // current language to the ISO 639-3 code "afr".
        PlayFromDetail.waitFor { vm.currentPlayback?.video?.id?.takeIf { it == "v-m-1004-main-afr" } }
        assertEquals("afr", vm.currentLanguage!!.iso6393)
    }

    @Test
    fun eachQualityLevelCapsTheVideoTracksAtItsOwnBitrate() {
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, PlayFromDetail.play("m-1001")).setup().get()
        PlayFromDetail.waitFor { activity.viewModel.player.isReady.takeIf { it } }
        val player = activity.findViewById<StyledPlayerView>(R.id.player_view).player!!
        // ControllerCallbacks is an inner class, so it is created from the activity instance.
        val quality = activity.ControllerCallbacks()
        val options = quality.getVideoQualityOptions()

        // Applies each option in turn and reads the player's max video bitrate right after;
        // Int.MAX_VALUE means no cap.
        val caps = options.map { quality.setVideoQuality(it); player.trackSelectionParameters.maxVideoBitrate }
        // automatic, data saving (the data-saver bitrate), low, high
        assertEquals(listOf(Int.MAX_VALUE, 40_000, 1_500_000, 5_000_000), caps)
    }

    @Test
    fun pausePlayAndLeavingThePlayerReachTheLogIntake() {
        val controller = Robolectric.buildActivity(SinglePlayerActivity::class.java, PlayFromDetail.play("m-1001")).setup()
        val vm = controller.get().viewModel
        PlayFromDetail.waitFor { vm.player.isReady.takeIf { it } }
        // The session id is used below to pick this playback's events from everything at the
        // intake.
        val session = vm.currentPlayback!!.playback.sessionId
        // Two toggles on a playing player: pause, then play.
        repeat(2) { controller.get().controllerView.togglePlayPauseAction!!() }
        controller.pause().stop().destroy()

        val intake = Request.Builder().url("https://log.streaming.com.example/v154.6/android/m").build()
        var events = listOf<JSONObject>()
        var names = listOf<String>()
        // Each poll advances the main looper one second, sleeps one real second, fetches every
        // event at the intake and keeps this session's Start, Pause, Resume and Stop events;
        // polling ends once five are seen.
        Screen.waitFor({ // the app's event queue uploads every 30 s, and at once for a Stop
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(1000)
            val all = JSONArray(OkHttpClient().newCall(intake).execute().use { it.body!!.string() })
            events = (0 until all.length()).map { all.getJSONObject(it) }.filter { it.optString("session_id") == session }
            names = events.map { it.getString("event") }.filter { it in setOf("Start", "Pause", "Resume", "Stop") }
        }) { names.size >= 5 }
        // pause, play, then leaving (which pauses first); the intake's order is the upload's
        assertEquals(listOf("Pause", "Pause", "Resume", "Start", "Stop"), names.sorted())
        // the stub streams from its api host and lets the viewer's subscription play "hd"
        val start = events.first { it.getString("event") == "Start" }
        assertEquals("api.streaming.com.example", start.optString("cdn_hostname"))
        assertEquals("hd", start.optString("eligible_quality"))
    }

    @Test
    fun comingBackFromTheLineupsKeepsThePlaybackGoing() {
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, PlayFromDetail.play("ev-5001")).setup().get()
        val vm = activity.viewModel
        // Waits for the lineups as well as player readiness before opening the lineups screen.
        PlayFromDetail.waitFor { vm.lineups }
        PlayFromDetail.waitFor { vm.player.isReady.takeIf { it } }
        val playing = vm.currentPlayback
        activity.controllerView.lineupsAction!!()
        // nextStartedActivityForResult keeps the request's intent, so the result can be delivered
        // back for that same request.
        val lineups = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(LineupsActivity::class.java.name, lineups.component?.className)

        shadowOf(activity).receiveResult(lineups, Activity.RESULT_CANCELED, null)
        Screen.settle(100) // a reload gets a new playback from the backend
        // assertSame checks identity: an equal but newly fetched playback would fail.
        assertSame(playing, vm.currentPlayback)
    }

    @Test
    @Config(qualifiers = "television")
    fun onTvTheProgressShowsElapsedAndRemainingTime() {
        // The leanback feature is set alongside the television resource qualifier, both before the
        // activity starts.
        shadowOf(PlayFromDetail.app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val activity = Robolectric.buildActivity(SinglePlayerActivity::class.java, PlayFromDetail.play("m-1001")).setup().get()
        PlayFromDetail.waitFor { activity.viewModel.player.isReady.takeIf { it } }

        // 1:00 into an hour
        activity.updateProgress(60_000L, 3_600_000L)
        // 60_000 ms elapsed shows "01:00"; remaining is 3_600_000 - 60_000 = 3_540_000 ms, 59
        // minutes, shown as "- 59:00".
        assertEquals("01:00", activity.findViewById<TextView>(ViewIds.textElapsed).text.toString())
        assertEquals("- 59:00", activity.findViewById<TextView>(ViewIds.textDuration).text.toString())
    }

    /**
     * Idles the looper so pending adapter work runs, then measures and lays out the list in a 1000
     * by 1000 box so it creates its rows; only rows created by that layout are returned, each cast
     * to CheckedTextView.
     */
    private fun rows(activity: SinglePlayerActivity, id: Int): List<CheckedTextView> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        return (0 until list.childCount).map { list.getChildAt(it) as CheckedTextView }
    }
}
