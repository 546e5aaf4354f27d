/*
 * Drives one download end to end under Robolectric: it signs in to the stub backend, gives the
 * device storage and a validated network, opens an asset's detail page, taps download and confirms
 * the dialog, then starts the download service the engine asks for and waits for the stored
 * download to complete. Each wait relies on the step before it.
 */
package com.raltemex.lib

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.offline.Download
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.host.DeviceState
import com.raltemex.host.Screen
import com.raltemex.host.StubSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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

@RunWith(RobolectricTestRunner::class)
class MyDownloadServiceTest {

    private fun settle(until: () -> Boolean) = Screen.waitFor(until)

    /**
     * Advances the main looper's clock a second first, so the app's click debounce lets the click
     * through; unlike Screen.tap it clicks this exact view and does not settle afterwards.
     */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun aDownloadStartedOnTheDetailPageFetchesTheStreamFiles() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        StubSession.store(app).let { it.setCurrent(it.current.copy(masterId = it.current.userId)) }
        // The device: shared storage with room, and a validated network.
        DeviceState.storageAndNetwork(app)

        val detail = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId("m-1001").build()).setup().get()
        settle { detail.findViewById<View>(R.id.btnDownload)?.isShown == true }
        tap(detail.findViewById(R.id.btnDownload))
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))

        // The system starts the service the engine asks for.
        var started = false
        // Robolectric only records service starts, so each start intent for MyDownloadService is
        // taken from the queue (the sequence ends when none is left) and given one start command.
        settle {
            generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == MyDownloadService::class.java.name }
                .forEach { Robolectric.buildService(MyDownloadService::class.java, it).create().startCommand(0, 1); started = true }
            started
        }
        // Reads the download index afresh on each call and closes the cursor; null while no
        // download is stored.
        val download = { app.downloadsToolkit.downloadManager.downloadIndex.getDownloads().use { if (it.moveToFirst()) it.download else null } }
        // The wait returns false after two minutes rather than throwing, so the assertion below
        // reports a download that never finished.
        settle { download()?.state == Download.STATE_COMPLETED }
        assertEquals(Download.STATE_COMPLETED, download()?.state)
        assertTrue(download()!!.bytesDownloaded > 0)
    }
}
