package com.raltemex.lib.repository.network.client

import android.content.Context
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.utils.DeviceConfiguration

/**
 * Provides the User Agent HTTP Header string for the current environment.
 */
class UserAgentProvider(
    infoProvider: InfoProvider,
    context: Context,
    deviceConfiguration: DeviceConfiguration
) {
    /**
     * Uses the WebView-style value, not Showmax-User-Agent. The value is rebuilt on every
     * getUserAgent call, so it reflects the current display size.
     */
    private val userAgent = WebViewUserAgentHeader(infoProvider, context, deviceConfiguration)

    /**
     * Returns the User Agent HTTP Header string for the current environment.
     */
    fun getUserAgent(): String = userAgent.invoke().value
}
