package com.raltemex.app.data.client

import android.content.Context
import android.os.Build
import com.raltemex.lib.repository.network.client.Header

/**
 * Provider of the user-agent header used on the TV platform.
 */
class TvUserAgentProvider(private val context: Context?) : Function0<Header> {

    /**
     * Provides data for the user-agent client header.
     */
    override fun invoke(): Header {
        // Evaluated on every invoke, so each header reflects the current build and display values.
        val osVersion = Build.VERSION.RELEASE + ", api " +
            Build.VERSION.SDK_INT + ", base: " +
            Build.VERSION.BASE_OS

        // Add resolution if context was provided
        var resolution: String? = null

        if (context != null) {
            resolution = "" +
                context.resources.displayMetrics.widthPixels + "x" +
                context.resources.displayMetrics.heightPixels
        }

        // Fields are separated by semicolons in a fixed order. Resolution, for example
        // "1920x1080", is appended as the last field only when a context was given.
        var userAgent = "2;tv" +
            ";" + Build.BRAND +
            ";" + Build.MANUFACTURER +
            ";" + Build.MODEL +
            ";" + "com.raltemex.app" +
            ";" + "94.2.34ddaca40f" +
            ";" + osVersion

        if (resolution != null) userAgent += ";$resolution"

        return Header.create("Showmax-User-Agent", userAgent)
    }
}
