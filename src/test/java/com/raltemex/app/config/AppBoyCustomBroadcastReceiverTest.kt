/*
 * Checks that a push broadcast with the kill-switch action and this device's own code makes the
 * app exit with status 0. The device code comes from the app's dependency graph. Draining the main
 * looper lets the receiver run, and a SecurityManager turns the exit into a recorded status plus
 * an exception.
 */
package com.raltemex.app.config

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import com.raltemex.app.ShowmaxApp
import com.raltemex.host.StubSession
import com.raltemex.lib.info.DeviceCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class AppBoyCustomBroadcastReceiverTest {

    @Test
    fun aKillSwitchPushForThisDeviceEndsTheProcess() {
        val app = RuntimeEnvironment.getApplication() as ShowmaxApp
        val code = StubSession.provided<DeviceCode>(app, "deviceCodeProvider").get()
        val push = Intent(app.packageName + ".intent.APPBOY_PUSH_RECEIVED").setPackage(app.packageName)
            .putExtra("extra", bundleOf("action" to "killswitch", "device_code" to code))
        var status: Int? = null
        // stands in for the process exit, which would end the test JVM
        System.setSecurityManager(object : SecurityManager() {
            // Allows every permission check, including the one setSecurityManager(null) makes when
            // it removes this manager.
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(exitStatus: Int) { status = exitStatus; throw SecurityException("exit") }
        })
        try {
            app.sendBroadcast(push)
            shadowOf(Looper.getMainLooper()).idle()
        } catch (e: SecurityException) {
        } finally {
            // Restored in finally, so later tests run without this manager even if the broadcast
            // throws.
            System.setSecurityManager(null)
        }
        // status stays null when no exit happens, so this fails rather than passing.
        assertEquals(0, status)
    }
}
