/*
 * Logs an error with a unique message and polls the remote log intake until that message appears
 * in its response body. intake() makes a new plain OkHttp GET on each call and reads the whole
 * body. The nanoTime suffix keeps entries from earlier runs from matching.
 */
package com.raltemex.app.feature.log

import com.raltemex.host.Screen
import com.raltemex.lib.log.AppLogger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogIntakeTest {

    private fun intake() = OkHttpClient().newCall(Request.Builder().url("https://log.streaming.com.example/v154.6/android/m").build())
        .execute().use { it.body!!.string() }

    @Test
    fun anErrorLogIsUploadedToTheLogIntake() {
        val message = "intake check ${System.nanoTime()}"
        AppLogger("IntakeCheck").error(message)
        // the app's event queue uploads every 30 s
        Screen.waitFor({ Thread.sleep(1000) }) { message in intake() }
        assertTrue(message in intake())
    }
}
