/*
 * Checks values that persist or are derived per device. Bandwidth caps and advanced settings
 * survive a new instance, the device code stays the same and is not empty, and the shared
 * server-time correction ignores small differences. The setting tests write through one instance
 * and read through another, so the value must come from storage rather than from the first
 * instance's fields.
 */
package com.raltemex.lib.info

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsInfoTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun bandwidthCapsAreStoredAndCappedAtTheMaximum() {
        val settings = SettingsHelper(context)
        settings.setBandwidthCapWifi(1500)
        // A null Wi-Fi value leaves the 1500 cap in place, while the cellular value of 9,000,000
        // is cut to 5,000,000.
        settings.updateCapping(null, 9_000_000)

        val reread = SettingsHelper(context)
        assertEquals(1500, reread.bandwidthCapOnWifi)
        assertEquals(5_000_000, reread.bandwidthCapOnCellular)
    }

    @Test
    fun advancedSettingsFlagsAreStored() {
        val settings = AdvancedSettings.getInstance(context)
        settings.isEnabled = true

        assertTrue(AdvancedSettings.getInstance(context).isEnabled)
    }

    @Test
    fun deviceCodeIsKeptAcrossInstances() {
        val code = DeviceCode(context).get()

        assertEquals(code, DeviceCode(context).get())
        assertNotEquals("", code)
    }

    @Test
    fun serverTimeCorrectsTheClockOnlyBeyondThirtySeconds() {
        // The app's own requests, still answering from its start, correct the clock under ShowmaxDate's lock;
        // holding it keeps their responses out of these steps.
        synchronized(ShowmaxDate) {
            // The clock below reads local on each call, so changing local later moves now.
            var local = 1_000_000L
            ShowmaxDate.setMockable(object : ShowmaxDate.Clock {
                override fun now() = local
            }, 0)

            // A server time 10 s ahead is within the 30 s window, so now stays on the local clock.
            ShowmaxDate.updateDateFromResponse(local + 10_000)
            assertEquals(local, ShowmaxDate.now)

            // A server time 60 s ahead is beyond the window, so an offset of 60,000 ms is kept.
            ShowmaxDate.updateDateFromResponse(local + 60_000)
            assertEquals(local + 60_000, ShowmaxDate.now)
            // The offset is kept, not the server time itself. Moving the local clock by 1 s moves
            // now by the same 1 s.
            local += 1_000
            assertEquals(local + 60_000, ShowmaxDate.now)

            // A clock on system time is put back before the lock is released, so the app's later
            // responses meet a real clock.
            ShowmaxDate.setMockable(object : ShowmaxDate.Clock {
                override fun now() = System.currentTimeMillis()
            }, 60_000_000_000L)
        }
    }
}
