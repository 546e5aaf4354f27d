/*
 * Checks that DownloadAlarmReceiver, handed an intent from its own create method for download-7
 * and 5_000L, logs an event that names the receiver and the download id.
 */
package com.raltemex.lib.download.alarm

import com.raltemex.host.Screen
import com.raltemex.lib.download.DownloadsTestEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadAlarmReceiverTest {

    @Test
    fun aFiredAlarmIsLoggedForItsDownload() {
        val context = RuntimeEnvironment.getApplication()
        // Builds the engine the receiver reports through, and empties logged.
        DownloadsTestEnvironment.toolkit(context)

        DownloadAlarmReceiver().onReceive(context, DownloadAlarmReceiver.create(context, "download-7", 5_000L))

        // Polls every 20 ms until an event whose text mentions the receiver appears; the next
        // lines check that it names the download.
        Screen.waitFor({ Thread.sleep(20) }) { DownloadsTestEnvironment.logged.any { it.toString().contains("DownloadAlarmReceiver") } }
        val logged = DownloadsTestEnvironment.logged.first { it.toString().contains("DownloadAlarmReceiver") }.toString()
        assertTrue(logged.contains("download-7"))
    }
}
