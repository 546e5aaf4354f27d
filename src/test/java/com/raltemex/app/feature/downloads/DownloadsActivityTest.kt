package com.raltemex.app.feature.downloads

import android.media.MediaDrm
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.WidevineDevice
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import com.raltemex.host.Screen.texts

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineDevice::class])
class DownloadsActivityTest {

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun aDownloadStartedOnItsDetailPageIsListedAndExplainsItsWait() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        StubSession.store(app).let { it.setCurrent(it.current.copy(masterId = it.current.userId)) }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(File(app.getExternalFilesDir(null), "exo_downloads"), 1_000_000, 1_000_000, 1_000_000)
        val detail = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId("m-1002").build()).setup().get()
        settle { detail.findViewById<View>(R.id.btnDownload)?.isShown == true }
        tap(detail.findViewById(R.id.btnDownload))
        settle { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
        settle { detail.findViewById<TextView>(R.id.labelDownload).text == "Waiting for Network" }

        val activity = Robolectric.buildActivity(DownloadsActivity::class.java, DownloadsActivity.createIntent(app)).setup().get()
        val row = { activity.findViewById<View>(R.id.recyclerView)?.let(::texts).orEmpty() }
        settle { "Copper Sky" in row() }
        assertTrue(row().toString(), "Copper Sky" in row() && row().any { "Waiting for Network" in it })

        tap((activity.findViewById<ViewGroup>(R.id.recyclerView)).getChildAt(0))
        val sheet = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty() }
        settle { "Waiting for a connection" in sheet() }
        assertTrue(sheet().toString(), "Waiting for a connection" in sheet())
    }
}
