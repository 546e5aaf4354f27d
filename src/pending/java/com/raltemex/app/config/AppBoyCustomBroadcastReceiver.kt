package com.raltemex.app.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.appboy.models.push.BrazeNotificationPayload
import com.raltemex.lib.info.DeviceCode
import core.main.lib.analytics.Analytics
import core.main.lib.analytics.events.EventFactory
import core.main.lib.logging.Logger
import javax.inject.Inject
import kotlin.system.exitProcess
import q.b.b

class AppBoyCustomBroadcastReceiver : b() {

    @Inject lateinit var deviceCode: DeviceCode

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var eventFactory: EventFactory

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // The action name is built from this app's own package, so only push intents for this
        // package match.
        val receiveAction: String = context.packageName + ".intent.APPBOY_PUSH_RECEIVED"
        val action = intent?.action
        log.d("Received intent with action %s".format(action))
        if (receiveAction == action) {
            log.d("Received push notification.")
            val extras: Bundle = BrazeNotificationPayload.getAttachedAppboyExtras(intent?.extras)
            // The app exits only when the payload action is "killswitch" and its device_code
            // equals this device's code. Any other push is logged and ignored.
            if (extras.get("action") == "killswitch" && deviceCode.get() == extras.get("device_code")) {
                log.d("Device verified, killing app")
                // Send analytics event
                analytics.send(eventFactory.create("App", "Killswitch"))

                // Ends the whole process with status 0, so nothing after this line runs.
                exitProcess(0)
            }
        } else {
            log.d("Ignoring intent with unsupported action %s".format(action))
        }
    }

    companion object {

        private val log = Logger("AppBoyCustomBroadcastReceiver")
    }
}
