/*
 * Covers the download button on a title page. tapDownload signs in, copies the user id into
 * masterId, opens the page, waits for the button and taps it after a one-second idle, and each
 * test then waits on dialog or label text. Without mounted shared storage the tap leads to error
 * AND1307. With storage and free space, choosing a variant starts a download that waits for a
 * network and can be cancelled from the waiting dialog.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton

import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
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
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration
import com.raltemex.host.Screen.texts

@RunWith(RobolectricTestRunner::class)
class DownloadButtonTest {

    private fun settle(until: () -> Boolean) = Screen.waitFor(until)

    private val app get() = RuntimeEnvironment.getApplication() as ShowmaxApp

    /**
     * Returns the texts of the newest dialog's window, or an empty list when no dialog or window
     * exists yet.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty()

    /** Signs in, opens the title's detail page as the app does and taps its download button. */
    private fun tapDownload(assetId: String): AssetDetailActivity {
        StubSession.signIn(app)
        StubSession.store(app).let { it.setCurrent(it.current.copy(masterId = it.current.userId)) }
        val activity = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId(assetId).build()).setup().get()
        settle { activity.findViewById<View>(R.id.btnDownload)?.isShown == true }
        tap(activity.findViewById(R.id.btnDownload))
        return activity
    }

    /** A tap as a user makes it, a while after the last one (the button ignores taps within 600 ms). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun downloadWithoutSharedStorageShowsTheNoStorageError() {
        tapDownload("m-1002")
        settle { dialogTexts().any { "AND1307" in it } }
        assertTrue(dialogTexts().toString(), dialogTexts().any { "AND1307" in it })
    }

    @Test
    fun downloadChosenInTheVariantSheetWaitsForANetworkAndCanBeCancelled() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers space for the exo_downloads folder so the storage check finds room: 1,000,000
        // blocks each for total, free and available.
        ShadowStatFs.registerStats(File(app.getExternalFilesDir(null), "exo_downloads"), 1_000_000, 1_000_000, 1_000_000)
        val activity = tapDownload("m-1003")
        settle { dialogTexts().contains("Paper Lanterns") }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive))
        val label = activity.findViewById<TextView>(R.id.labelDownload)
        settle { label.text == "Waiting for Network" }
        assertEquals("Waiting for Network", label.text)

        // A second tap on the button while the download waits opens the waiting dialog instead of
        // starting again.
        tap(activity.findViewById(R.id.btnDownload))
        settle { dialogTexts().contains("Waiting for a connection") }
        // btnPrimary in the waiting dialog cancels the download, and the label returns to Download
        // once it is gone.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnPrimary))
        settle { label.text == "Download" }
        assertEquals("Download", label.text)
    }
}
