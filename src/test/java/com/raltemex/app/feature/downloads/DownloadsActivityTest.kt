/*
 * Checks the Downloads screen against a download that never starts transferring. startDownload
 * signs in, mounts storage with free space, starts m-1002 from its title page with no network so
 * it waits, then opens DownloadsActivity and waits for the row. The tests tap the row, use the
 * toolbar menu to pause and resume all or to delete in edit mode, and compare the app's download
 * manager and the backend's download list, which serverDownloads reads over HTTP with the
 * session's token.
 */
package com.raltemex.app.feature.downloads

import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import com.raltemex.host.Screen
import com.raltemex.host.Screen.texts
import androidx.appcompat.widget.Toolbar
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@RunWith(RobolectricTestRunner::class)
class DownloadsActivityTest {

    private fun settle(until: () -> Boolean) = Screen.waitFor(until)

    /**
     * Idles the main looper for a second first, so a guard against fast repeat taps does not drop
     * the click.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ShowmaxApp

    /** Starts m-1002's download on its detail page (no network: it waits) and opens the downloads screen. */
    private fun startDownload(): Pair<AssetDetailActivity, DownloadsActivity> {
        StubSession.signIn(app)
        StubSession.store(app).let { it.setCurrent(it.current.copy(masterId = it.current.userId)) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(File(app.getExternalFilesDir(null), "exo_downloads"), 1_000_000, 1_000_000, 1_000_000)
        val detail = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId("m-1002").build()).setup().get()
        settle { detail.findViewById<View>(R.id.btnDownload)?.isShown == true }
        tap(detail.findViewById(R.id.btnDownload))
        // The variant sheet's btnPositive must be shown before it is tapped, and tapping it starts
        // the download.
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
        // The label reads Waiting for Network because this setup gives the device no network, so
        // the download stays queued.
        settle { detail.findViewById<TextView>(R.id.labelDownload).text == "Waiting for Network" }
        val activity = Robolectric.buildActivity(DownloadsActivity::class.java, DownloadsActivity.createIntent(app)).setup().get()
        settle { "Copper Sky" in row(activity) }
        return detail to activity
    }

    /**
     * Returns the texts under the recycler view, or an empty list when the screen has no list
     * view.
     */
    private fun row(activity: DownloadsActivity) = activity.findViewById<View>(R.id.recyclerView)?.let(::texts).orEmpty()

    private fun dialog() = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty()

    /** How many downloads the stub backend holds for the signed-in user. */
    private fun serverDownloads(): Int = StubSession.store(app).current.let { s ->
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/user/${s.userId}/downloads/list")
            .header("Authorization", "Bearer ${s.accessToken}").build()
        // Counts the downloads array in the JSON list response. A missing body throws instead of
        // counting as zero.
        OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONArray("downloads").length() }
    }

    /**
     * Taps the first view in the newest dialog whose text exactly equals the given string, and
     * throws if none matches.
     */
    private fun tapText(text: String) =
        Screen.tap(Screen.views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text?.toString() == text })

    /**
     * Returns the menu of the first Toolbar in the window's view tree, so menu actions are driven
     * through it instead of by tapping.
     */
    private fun menu(activity: DownloadsActivity) = Screen.views(activity.window.decorView).filterIsInstance<Toolbar>().first().menu

    @Test
    fun aDownloadStartedOnItsDetailPageIsListedAndExplainsItsWait() {
        val activity = startDownload().second
        assertTrue(row(activity).toString(), "Copper Sky" in row(activity) && row(activity).any { "Waiting for Network" in it })

        Screen.tap(activity, "Copper Sky")
        settle { "Waiting for a connection" in dialog() }
        assertTrue(dialog().toString(), "Waiting for a connection" in dialog())
    }

    @Test
    fun pauseAllAndResumeAllFromTheMenuPauseAndResumeTheEngine() {
        val activity = startDownload().second
        menu(activity).performIdentifierAction(R.id.menu_item_pause_all, 0)
        // Pausing swaps the menu items, so the test waits for resume-all to become visible before
        // checking the manager's paused flag.
        settle { menu(activity).findItem(R.id.menu_item_resume_all)?.isVisible == true }
        assertTrue(app.downloadsToolkit.downloadManager.downloadsPaused)
        assertTrue(menu(activity).findItem(R.id.menu_item_resume_all).isVisible)

        menu(activity).performIdentifierAction(R.id.menu_item_resume_all, 0)
        settle { menu(activity).findItem(R.id.menu_item_pause_all)?.isVisible == true }
        assertFalse(app.downloadsToolkit.downloadManager.downloadsPaused)
        assertTrue(menu(activity).findItem(R.id.menu_item_pause_all).isVisible)
    }

    @Test
    fun aDownloadDeletedInEditModeLeavesTheListAndTheBackend() {
        val activity = startDownload().second
        val held = serverDownloads()
        menu(activity).performIdentifierAction(R.id.menu_item_manage, 0)
        // Edit mode shows the trash control, and tapping it removes the one download set up here.
        settle { activity.findViewById<View>(R.id.trash)?.isShown == true }
        Screen.tap(activity.findViewById<View>(R.id.trash))
        // The wait needs both changes, the list hidden and the backend count below its earlier
        // value, before asserting exactly one fewer.
        settle { activity.findViewById<View>(R.id.recyclerView)?.isShown != true && serverDownloads() < held }
        assertEquals(held - 1, serverDownloads())
        assertFalse(activity.findViewById<View>(R.id.recyclerView).isShown)
    }

    @Test
    fun aDownloadPausedOnTheDownloadsScreenIsResumedFromItsDetailPage() {
        // Pause all is sent from the downloads screen, then a fresh title page for the same asset
        // is built to read the paused state.
        menu(startDownload().second).performIdentifierAction(R.id.menu_item_pause_all, 0)
        val detail = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId("m-1002").build()).setup().get()
        val label = { detail.findViewById<TextView>(R.id.labelDownload)?.text?.toString().orEmpty() }
        // Waits until the new page's label is filled and shows something other than Waiting for
        // Network before tapping.
        settle { label().isNotEmpty() && label() != "Waiting for Network" }
        Screen.tap(detail.findViewById<View>(R.id.btnDownload))
        settle { "Download paused" in dialog() }
        assertTrue(label() + dialog(), "Download paused" in dialog())
        // Resume all in the paused dialog must clear the manager's paused flag.
        tapText("Resume all")
        settle { !app.downloadsToolkit.downloadManager.downloadsPaused }
        assertFalse(app.downloadsToolkit.downloadManager.downloadsPaused)
    }
}
