/*
 * Builds a custom user agent header from device, environment and display values. These are read
 * fresh on each invoke, so a change such as a new display size shows up in the next header.
 */
package com.raltemex.lib.repository.network.client

import android.content.Context
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.utils.DeviceConfiguration
import com.raltemex.lib.utils.DeviceType

class ShowmaxUserAgentHeader(
    private val infoProvider: InfoProvider,
    private val context: Context,
    private val deviceConfig: DeviceConfiguration
) : Function0<Header> {

    override fun invoke(): Header {
        val deviceInfo = infoProvider.deviceInfo
        val environmentInfo = infoProvider.environmentInfo
        val displayWidth = deviceConfig.getDisplayWidth(context)
        val displayHeight = deviceConfig.getDisplayHeight(context)
        // The when is exhaustive over DeviceType, so adding a new type will not compile until it
        // is mapped here.
        val deviceType = when (deviceConfig.deviceType) {
            DeviceType.PHONE -> "phone"
            DeviceType.TABLET -> "tablet"
            DeviceType.TV -> "tv"
        }

        // Semicolon-separated fields begin with the literal 2 and end in width x height, e.g.
        // "...;1080x1920"; Header.create then strips non-ASCII characters such as accents in a
        // model name.
        val header = "2;" +
                deviceType + ";" +
                deviceInfo.brand + ";" +
                deviceInfo.manufacturer + ";" +
                deviceInfo.model + ";" +
                environmentInfo.appId + ";" +
                environmentInfo.appVersion + ";" +
                deviceInfo.androidOsVersion + ";" +
                displayWidth + "x" + displayHeight
        return Header.create("Showmax-User-Agent", header)
    }

}
