/*
 * Drives a DownloadsToolkit from DownloadsTestEnvironment through its public APIs. The first test
 * enqueues a task, finds it by asset id, pauses and resumes downloads, and removes it. The second
 * shows that a task larger than the free space fails with InsufficientSpaceException. External
 * storage is marked mounted before each test, and free space is set per test with ShadowStatFs on
 * the exo_downloads folder. Calls that reach the stores run on the io scheduler and are waited for
 * with blockingGet.
 */
package com.raltemex.lib.download

import android.os.Environment
import com.raltemex.host.Screen
import java.io.File
import com.raltemex.lib.download.client.DownloadVariant
import com.raltemex.lib.download.client.NewDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class DownloadsToolkitTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun mountSharedStorage() {
        // Marks external storage as mounted before any toolkit looks at it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    // The app reads the stores off the main thread, as Room requires.
    private fun downloadsOf(toolkit: DownloadsToolkit, assetId: String) =
        Single.fromCallable { toolkit.repoApi().selectLocalDownloads(toolkit.queryBuilder().downloadForAsset(assetId)) }
            .subscribeOn(Schedulers.io())
            .blockingGet()

    /**
     * Builds a Widevine modular task with a fixed pssh and a variant of the given size, putting
     * the asset id into every id and into the manifest path.
     */
    private fun task(toolkit: DownloadsToolkit, assetId: String, size: Long) = toolkit.taskBuilder()
        .widevineModularTask("pssh")
        .apply {
            downloadVariant = DownloadVariant("variant-$assetId", assetId, "video-$assetId", "DL_1", "https://cdn.example/$assetId/manifest.mpd", size, null)
            assetNetwork = AssetNetwork(id = assetId, title = "Title $assetId")
        }
        .build()

    @Test
    fun startQueryPauseResumeAndDeleteADownload() {
        val toolkit = DownloadsTestEnvironment.toolkit(context)
        // registerStats takes total, free and available block counts; a million of each leaves
        // room for the 1,000-byte task.
        ShadowStatFs.registerStats(File(context.getExternalFilesDir(null), "exo_downloads"), 1_000_000, 1_000_000, 1_000_000)

        // On success, enqueue answers with a NewDownload for the asset.
        val started = toolkit.genericApi().enqueue(task(toolkit, "asset-1", 1_000)).subscribeOn(Schedulers.io()).blockingGet()

        assertTrue(started is NewDownload)
        assertEquals("asset-1", started.assetId)
        val found = downloadsOf(toolkit, "asset-1")
        // The lookup finds exactly the download just started, matched by local id.
        assertEquals(listOf(started.localId), found.map { it.localId })

        toolkit.downloadsPauseHelper.pause()
        assertTrue(toolkit.downloadsPauseHelper.isPaused())
        // Pausing through the helper shows on the download manager too, and resuming clears both.
        assertTrue(toolkit.downloadManager.downloadsPaused)
        toolkit.downloadsPauseHelper.resume()
        assertFalse(toolkit.downloadsPauseHelper.isPaused())
        assertFalse(toolkit.downloadManager.downloadsPaused)

        found.single().remove()
        // Removal does not show at once, so the test polls every 50 ms until the asset has no
        // downloads.
        Screen.waitFor({ Thread.sleep(50) }) { downloadsOf(toolkit, "asset-1").isEmpty() }
        assertTrue(downloadsOf(toolkit, "asset-1").isEmpty())
    }

    @Test
    fun aDownloadLargerThanTheFreeSpaceIsRefused() {
        val toolkit = DownloadsTestEnvironment.toolkit(context)
        // 1,000 total blocks with none free or available, so the 1,000-byte task does not fit.
        ShadowStatFs.registerStats(File(context.getExternalFilesDir(null), "exo_downloads"), 1_000, 0, 0)

        assertThrows(InsufficientSpaceException::class.java) {
            // assertThrows expects this exact exception type to come out of blockingGet.
            toolkit.genericApi().enqueue(task(toolkit, "asset-2", 1_000)).subscribeOn(Schedulers.io()).blockingGet()
        }
    }
}
