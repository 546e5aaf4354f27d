package com.raltemex.lib

import android.content.Intent
import com.raltemex.lib.download.DownloadsTestEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyDownloadServiceTest {

    @Test
    fun tappingTheDownloadNotificationOpensTheDownloadsLink() {
        val context = RuntimeEnvironment.getApplication()
        DownloadsTestEnvironment.toolkit(context)

        val service = Robolectric.buildService(MyDownloadService::class.java).create().get()
        val notification = service.notificationManager.buildProgressNotification(service, emptyList())

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("downloads", tap.data!!.host)
    }
}
