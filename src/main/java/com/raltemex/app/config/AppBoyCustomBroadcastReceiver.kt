/*
 * Closes the app when a Braze push tells it to and names this device. The receiver acts only on
 * the package-specific push-received action. It reads the attached Braze extras and exits the
 * process when "action" is "killswitch" and "device_code" equals the injected device code.
 */
package com.raltemex.app.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braze.models.push.BrazeNotificationPayload
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.log.AppLogger
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import kotlin.system.exitProcess

class AppBoyCustomBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject lateinit var deviceCode: DeviceCode

    @Inject lateinit var analytics: EventLogger

    @Inject lateinit var eventFactory: GenericEventFactory

    override fun onReceive(context: Context, intent: Intent?) {
        // super.onReceive performs the Dagger injection, so the injected fields can only be used
        // after this call.
        super.onReceive(context, intent)
        val receiveAction: String = context.packageName + ".intent.APPBOY_PUSH_RECEIVED"
        val action = intent?.action
        log.debug("Received intent with action %s".format(action))
        if (receiveAction == action) {
            log.debug("Received push notification.")
            val extras: Bundle = BrazeNotificationPayload.getAttachedBrazeExtras(intent?.extras)
            // Both conditions must hold, so a kill-switch push meant for another device is
            // received but ignored.
            if (extras.get("action") == "killswitch" && deviceCode.get() == extras.get("device_code")) {
                log.debug("Device verified, killing app")
                // Send analytics event
                analytics.log(eventFactory.createEvent("App", "Killswitch"))

                // The analytics event is logged first because exitProcess ends the process at once
                // and no code after it runs.
                exitProcess(0)
            }
        } else {
            // This branch also covers a null intent or an intent with no action.
            log.debug("Ignoring intent with unsupported action %s".format(action))
        }
    }

    companion object {

        private val log = AppLogger("AppBoyCustomBroadcastReceiver")
    }
}
