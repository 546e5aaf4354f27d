/*
 * Builds a browser-style User-Agent header from the app id and version, device, OS version,
 * language, the JVM http.agent property and the display size.
 */
package com.raltemex.lib.repository.network.client

import android.content.Context
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.utils.DeviceConfiguration

class WebViewUserAgentHeader(
    private val infoProvider: InfoProvider,
    private val context: Context,
    private val deviceConfiguration: DeviceConfiguration
) : Function0<Header> {

    override fun invoke(): Header {
        val deviceInfo = infoProvider.deviceInfo
        val environmentInfo = infoProvider.environmentInfo
        val language = infoProvider.languageInfo.language
        // If the http.agent property is unset, this is null and the concatenation below inserts
        // the text "null".
        val systemAgent = System.getProperty("http.agent")
        val displayWidth = deviceConfiguration.getDisplayWidth(context)
        val displayHeight = deviceConfiguration.getDisplayHeight(context)

        // The result has the shape "Mozilla/5.0 app/1.0 (maker model; OS Android 13; en) <agent>
        // Mobile Resolution/1080_1920".
        val header = "Mozilla/5.0 " +
                "${environmentInfo.appId}/${environmentInfo.appVersion}" +
                " (${deviceInfo.manufacturer} ${deviceInfo.model}; " +
                "OS Android ${deviceInfo.androidOsVersion}; $language) " +
                systemAgent +
                " Mobile Resolution/$displayWidth" +
                "_$displayHeight"

        return Header.create("User-Agent", header)
    }
}
