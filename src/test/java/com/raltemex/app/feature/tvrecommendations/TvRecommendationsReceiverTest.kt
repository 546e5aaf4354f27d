/*
 * Checks that the launcher's ACTION_INITIALIZE_PROGRAMS broadcast to the app leads to exactly one
 * unique work named TvRecommendationsWorker.
 */
package com.raltemex.app.feature.tvrecommendations

import android.content.Intent
import android.media.tv.TvContract
import android.os.Looper
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TvRecommendationsReceiverTest {

    @Test
    fun theLaunchersRequestSchedulesTheRecommendationsWork() {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits the broadcast to this app's receivers, and idling the main looper
        // delivers it.
        app.sendBroadcast(Intent(TvContract.ACTION_INITIALIZE_PROGRAMS).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // Work is looked up by its unique name. A list of size one means it was enqueued once
        // under that name.
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("TvRecommendationsWorker").get()
        assertEquals(1, periodic.size)
    }
}
