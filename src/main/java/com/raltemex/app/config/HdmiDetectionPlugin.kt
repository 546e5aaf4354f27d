/*
 * Listens for HDMI audio plug broadcasts and reacts only when the plugged state actually changes.
 * On each change it logs an analytics event with the raw plug state, unless the device is detected
 * as leanback. It then tells the DRM fallback helper that HDCP status is invalid. The last known
 * state is kept in hdmiConnected and starts as false, so a first broadcast reporting "unplugged"
 * is ignored.
 */
package com.raltemex.app.config

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.raltemex.lib.analytics.AnalyticsTracker
import com.raltemex.lib.utils.DrmFallbackHelper
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

/**
 * Plugin responsible for recording HDMI state.
 */
class HdmiDetectionPlugin(
    private val analyticsLogEventHelper: AnalyticsTracker,
    private val drmFallbackHelper: DrmFallbackHelper,
    private val userLeanbackDetector: UserLeanbackDetector
) : AppPlugin() {

    private var hdmiConnected: Boolean = false

    override fun onCreate(app: Application) {
        super.onCreate(app)

        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.action.HDMI_AUDIO_PLUG")
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action != null) {
                    // Matching on the hash only narrows the case. The string comparison below is
                    // what confirms the exact action.
                    when (action.hashCode()) {
                        -469300177 -> {
                            if (action == "android.media.action.HDMI_AUDIO_PLUG") {
                                // A missing extra yields -1.
                                val extra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1)
                                val connected: Boolean
                                // Only the value 1 counts as connected. Any other value, including
                                // 0 and -1, counts as disconnected. For example, -1 on the first
                                // broadcast gives false, which equals the initial state, so the
                                // handler returns early.
                                if (extra != 0 && extra == 1) {
                                    connected = true
                                } else {
                                    connected = false
                                }
                                // Repeated broadcasts with an unchanged state do nothing.
                                if (hdmiConnected == connected) {
                                    return
                                }

                                hdmiConnected = connected

                                if (!userLeanbackDetector.isLeanback()) {
                                    // The event carries the raw integer extra, not the derived
                                    // boolean.
                                    analyticsLogEventHelper.logEvent(
                                        eventName = "HdmiDetection",
                                        params = mapOf("hdmi_plug_state" to extra)
                                    )
                                }

                                // Called on every state change, whether or not the event was
                                // logged.
                                drmFallbackHelper.invalidHdcpStatus()
                            }
                        }
                    }
                }
            }
        }, intentFilter)
    }
}
