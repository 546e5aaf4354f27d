package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton

import android.media.MediaDrm
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltemex.app.R
import com.raltemex.app.ShowmaxApp
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.host.StubSession
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.UUID

/** The device's part: its platform DRM offers Widevine. */
@Implements(MediaDrm::class)
class WidevineDevice {
    companion object {
        @JvmStatic @Implementation
        fun isCryptoSchemeSupported(uuid: UUID): Boolean = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidevineDevice::class])
class DownloadButtonTest {

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    @Test
    fun downloadWithoutSharedStorageShowsTheNoStorageError() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        StubSession.signIn(app)
        StubSession.store(app).let { it.setCurrent(it.current.copy(masterId = it.current.userId)) }
        val activity = Robolectric.buildActivity(AssetDetailActivity::class.java,
            AssetDetailActivity.IntentBuilder(app).withAssetId("m-1002").build()).setup().get()
        val button = { activity.findViewById<View>(R.id.btnDownload) }
        settle { button()?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the button ignores taps within 600 ms of boot

        button().performClick()
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::texts).orEmpty() }
        settle { dialog().any { "AND1307" in it } }
        assertTrue(dialog().toString(), dialog().any { "AND1307" in it })
    }
}
