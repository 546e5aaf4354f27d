/*
 * Runs a full download, with files and an offline licence, signed in and synced, with storage and
 * a network set up by DeviceState. step idles the main looper and hands each queued start of
 * MyDownloadService to one ServiceController, rebuilding it when the service stopped itself, so
 * every settle also drives the download service. The tests read the finished row, the stored key
 * set id and its remaining licence time, play the download offline, let a short licence expire, or
 * delete the download and count cached .exo files and backend records. After each test the service
 * is destroyed and the backend's downloads are deleted.
 */
package com.raltemex.app.feature.downloads

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.host.Screen
import com.raltemex.host.Screen.texts
import com.raltemex.host.DeviceState
import com.raltemex.host.StubSession
import com.raltemex.lib.MyDownloadService
import com.raltemex.lib.download.client.DrmInfo
import com.raltemex.lib.download.client.ExpiredDownload
import com.raltemex.lib.download.client.ReadyDownload
import com.raltemex.lib.singleplayer.SinglePlayerActivity
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.exoPlayer.LicenseDurationHelper
import android.content.Intent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.android.controller.ServiceController
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/** A download from a title's page on a phone with Widevine, storage and a network: files, then the offline licence. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShowmaxApp

    /**
     * Holds the single service instance that step keeps between starts. It is null before the
     * first start and after a self-stopped service has been destroyed.
     */
    private var service: ServiceController<MyDownloadService>? = null
    /**
     * The start id passed to startCommand counts up across the test, so each start gets a new id:
     * 1, then 2, then 3.
     */
    private var starts = 0

    /**
     * Unlike the other download tests, waits here run step between checks so the service keeps
     * receiving its starts.
     */
    private fun settle(until: () -> Boolean) = Screen.waitFor(::step, until)

    /**
     * Idles the main looper and hands each start of the download service to it, as the system does (one instance,
     * created again after it stopped itself).
     */
    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Drains every started-service intent the app has queued and skips any not aimed at
        // MyDownloadService. generateSequence stops at the first null.
        generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == MyDownloadService::class.java.name }
            .forEach { intent ->
                service?.takeIf { shadowOf(it.get()).isStoppedBySelf }?.destroy()?.also { service = null }
                // Reuses the live controller or creates a new one, then delivers the intent. A
                // self-stopped service has already been destroyed and cleared just before this
                // line.
                service = (service ?: Robolectric.buildService(MyDownloadService::class.java, intent).create())
                    .withIntent(intent).startCommand(0, ++starts)
            }
        // The short real-time sleep lets work on other threads progress between looper steps.
        Thread.sleep(50)
    }

    /** Stops the service and leaves the stub backend's downloads as the other tests find them (it keeps them while it runs). */
    @After
    fun stopServiceAndDeleteDownloads() {
        service?.destroy()
        StubSession.store(app).current.let { s ->
            val url = "https://api.streaming.com.example/v154.6/android/user/${s.userId}/downloads"
            val list = OkHttpClient().newCall(Request.Builder().url("$url/list").header("Authorization", "Bearer ${s.accessToken}").build())
                .execute().use { JSONObject(it.body!!.string()).getJSONArray("downloads") }
            // Builds one delete event per listed download_id and sends them all in a single JSON
            // array. An empty list posts an empty array.
            val events = JSONArray((0 until list.length()).map { JSONObject().put("event", "delete").put("download_id", list.getJSONObject(it).getString("download_id")) })
            OkHttpClient().newCall(Request.Builder().url("$url/events").header("Authorization", "Bearer ${s.accessToken}")
                .post(events.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
    }

    /**
     * Only a dialog that is still showing counts, so a dismissed dialog leaves no stale texts.
     * Otherwise the result is empty.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts).orEmpty()

    private fun rows(activity: DownloadsActivity) = activity.findViewById<View>(R.id.recyclerView)?.let(::texts).orEmpty()

    /** Signs in, downloads [assetId] from its page and opens the Downloads screen once it is finished. */
    private fun download(assetId: String, title: String): DownloadsActivity {
        StubSession.signInAndSync(app)
        DeviceState.storageAndNetwork(app)

        val detail = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId(assetId).build()).setup().get()
        settle { detail.findViewById<View>(R.id.btnDownload)?.isShown == true }
        Screen.tap(detail.findViewById<View>(R.id.btnDownload))
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        Screen.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive))
        val label = { detail.findViewById<TextView>(R.id.labelDownload)?.text?.toString().orEmpty() }
        // The download counts as finished when the label shows an expiry or plain Downloaded, and
        // only then is the Downloads screen opened.
        settle { label().startsWith("Expires") || label() == "Downloaded" }
        val activity = Robolectric.buildActivity(DownloadsActivity::class.java, DownloadsActivity.createIntent(app)).setup().get()
        settle { title in rows(activity) }
        return activity
    }

    /** The key set id the app stored with [assetId]'s finished download. */
    private fun keySetId(assetId: String): ByteArray = Screen.offMain {
        val toolkit = app.downloadsToolkit
        // Takes the first local download for the asset and casts it to ReadyDownload with Widevine
        // modular DRM info. A download in any other state or scheme makes a cast throw.
        val download = toolkit.repoApi().selectLocalDownloads(toolkit.queryBuilder().downloadForAsset(assetId)).first() as ReadyDownload
        (download.drmInfo as DrmInfo.WvnModular).getOfflineLicenseId()
    }

    /** How many downloads the stub backend holds for the signed-in user. */
    private fun serverDownloads(): Int = StubSession.store(app).current.let { s ->
        val request = Request.Builder().url("https://api.streaming.com.example/v154.6/android/user/${s.userId}/downloads/list")
            .header("Authorization", "Bearer ${s.accessToken}").build()
        OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONArray("downloads").length() }
    }

    /** The downloaded segments in the download cache. */
    private fun cachedFiles() = File(app.getExternalFilesDir(null), "exo_downloads").walk().count { it.name.endsWith(".exo") }

    /**
     * Performs the same exact-text tap as in the downloads screen tests, and throws if no text
     * view in the newest dialog matches.
     */
    private fun tapInDialog(text: String) =
        Screen.tap(Screen.views(ShadowDialog.getLatestDialog().window!!.decorView).first { (it as? TextView)?.text?.toString() == text })


    @Test
    fun aDownloadFinishesWithItsOfflineLicence() {
        val activity = download("m-1001", "The Long Harbour")
        assertTrue(rows(activity).toString(), rows(activity).any { it.startsWith("Expires in") })
        // fetchRemaining reads the licence behind the stored key set id. A positive licenseSec
        // means the offline licence is in force, and a null result fails through the !! operator.
        assertTrue(LicenseDurationHelper.fetchRemaining(keySetId("m-1001"))!!.licenseSec > 0)
        Screen.tap(activity, "The Long Harbour")
        settle { "Watch now" in dialog() }
        assertTrue(dialog().toString(), "Downloaded" in dialog() && "Watch now" in dialog())
    }

    @Test
    fun aFinishedDownloadPlaysWithoutTheNetwork() {
        val activity = download("m-1001", "The Long Harbour")
        // The network is cut only after the download finished, so playback has to use the stored
        // files and licence.
        DeviceState.offline(app)
        Screen.tap(activity, "The Long Harbour")
        settle { "Watch now" in dialog() }
        tapInDialog("Watch now")
        settle { "Watch download" in dialog() }
        tapInDialog("Watch download")
        var next: Intent? = null
        // The player intent may lag the dialog tap, so it is polled inside the wait and kept in
        // next.
        settle { next = shadowOf(activity).nextStartedActivity; next != null }
        val player = Robolectric.buildActivity(SinglePlayerActivity::class.java, next).setup().get()
        settle { player.viewModel.currentPlayback != null }
        val item = player.viewModel.currentPlayback!!.playback as DownloadItem.OfflineItem
        // The offline item must carry the same bytes the download stored as its key set id.
        assertArrayEquals(keySetId("m-1001"), item.licenseBytes)
    }

    @Test
    fun aDownloadWhoseLicenceHasEndedIsExpiredAndDoesNotPlay() {
        download("m-1003", "Paper Lanterns")
        val toolkit = app.downloadsToolkit
        // The stub's licence for this title lasts 20 seconds of real time (wait twice that); the device's clock then reaches it too.
        val licenceEnd = System.currentTimeMillis() + 40_000
        // Stops waiting once the local record turns into an ExpiredDownload or 40 seconds pass,
        // whichever comes first. The query runs off the main thread.
        settle { System.currentTimeMillis() > licenceEnd || Screen.offMain { toolkit.repoApi().selectLocalDownloads(toolkit.queryBuilder().downloadForAsset("m-1003")) }.firstOrNull() is ExpiredDownload }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val activity = Robolectric.buildActivity(DownloadsActivity::class.java, DownloadsActivity.createIntent(app)).setup().get()
        settle { "Expired" in rows(activity) }
        assertTrue(rows(activity).toString(), "Expired" in rows(activity))
        Screen.tap(activity, "Paper Lanterns")
        settle { "Download expired" in dialog() }
        assertTrue(dialog().toString(), "Download expired" in dialog() && "Watch now" !in dialog())
    }

    @Test
    fun aFinishedDownloadDeletedLosesItsFilesAndLeavesTheListAndTheBackend() {
        val activity = download("m-1001", "The Long Harbour")
        val held = serverDownloads()
        // At least one .exo segment must exist before the delete, so a count of zero afterwards
        // shows the files were removed.
        assertTrue(cachedFiles() > 0)
        Screen.tap(activity, "The Long Harbour")
        settle { "Delete" in dialog() }
        tapInDialog("Delete")
        // Waits for both the backend record and every cached segment to be gone.
        settle { serverDownloads() < held && cachedFiles() == 0 }
        assertEquals(held - 1, serverDownloads())
        assertEquals(0, cachedFiles())
        val again = Robolectric.buildActivity(DownloadsActivity::class.java, DownloadsActivity.createIntent(app)).setup().get()
        // Runs 50 fixed steps instead of waiting on a condition, because nothing is expected to
        // appear. Each step idles the looper 50 ms and sleeps 50 ms, about 5 seconds of real time
        // in all.
        repeat(50) { step() }
        // Passes only if the list is hidden and the title is absent from any texts the list still
        // holds.
        assertFalse(rows(again).toString(), again.findViewById<View>(R.id.recyclerView).isShown || "The Long Harbour" in rows(again))
    }
}
