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
import com.raltemex.host.StubSession
import com.raltemex.lib.MyDownloadService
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

/** A download from a title's page on a phone with Widevine, storage and a network: files, then the offline licence. */
@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {
    private val app get() = RuntimeEnvironment.getApplication() as ShowmaxApp

    /** Idles the main looper and starts each service the app asks for, as the system does, until [until] holds. */
    private fun settle(seconds: Long, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            generateSequence { shadowOf(app).nextStartedService }.filter { it.component?.className == MyDownloadService::class.java.name }
                .forEach { Robolectric.buildService(MyDownloadService::class.java, it).create().startCommand(0, 1) }
            Thread.sleep(50)
        }
    }

    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::texts).orEmpty()

    private fun rows(activity: DownloadsActivity) = activity.findViewById<View>(R.id.recyclerView)?.let(::texts).orEmpty()

    /** Signs in, downloads [assetId] from its page and opens the Downloads screen once it is finished. */
    private fun download(assetId: String, title: String): DownloadsActivity {
        StubSession.signInAndSync(app)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(File(app.getExternalFilesDir(null), "exo_downloads"), 1_000_000, 1_000_000, 1_000_000)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }

        val detail = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId(assetId).build()).setup().get()
        settle(15) { detail.findViewById<View>(R.id.btnDownload)?.isShown == true }
        Screen.tap(detail.findViewById<View>(R.id.btnDownload))
        settle(15) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnPositive)?.isShown == true }
        Screen.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPositive))
        val label = { detail.findViewById<TextView>(R.id.labelDownload)?.text?.toString().orEmpty() }
        var last = ""
        settle(120) { (label() != last).also { if (it) { last = label(); println("label: $last") } } && false || last.startsWith("Expires") || last == "Downloaded" }
        val activity = Robolectric.buildActivity(DownloadsActivity::class.java, DownloadsActivity.createIntent(app)).setup().get()
        settle(15) { title in rows(activity) }
        println("rows: " + rows(activity))
        return activity
    }

    @Test
    fun aDownloadFinishesWithItsOfflineLicence() {
        val activity = download("m-1001", "The Long Harbour")
        Screen.tap(activity, "The Long Harbour")
        settle(10) { "Watch now" in dialog() }
        assertTrue(dialog().toString(), "Downloaded" in dialog() && "Watch now" in dialog())
    }
}
