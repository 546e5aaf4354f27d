package com.raltemex.lib.singleplayer.exoPlayer

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineChunkDataSourceTest {

    @Test
    fun missingOfflineChunkWithUnreadableLicenceIsReportedAsExpiredDownload() {
        // The device has no Widevine licence for these keys, so the download counts as expired.
        val source = OfflineChunkDataSource.createFactory(byteArrayOf(1, 2, 3)).createDataSource()

        assertThrows(DownloadHasExpiredException::class.java) {
            source.open(DataSpec(Uri.parse("file:///downloads/asset-1/video/chunk-7.m4s")))
        }
    }
}
