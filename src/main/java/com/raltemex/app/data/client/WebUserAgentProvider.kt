package com.raltemex.app.data.client

import android.content.Context
import android.os.Build
import com.raltemex.lib.repository.network.client.Header

/**
 * Provides the `User-Agent` header.
 *
 * It contains the app id and version, the device and OS details and the system http agent,
 * followed by the screen resolution if a context was provided.
 */
class WebUserAgentProvider(private val context: Context?) : Function0<Header> {

    /**
     * Provides data for the User-Agent client header.
     */
    override fun invoke(): Header {
        // May be null; string concatenation then writes "null" at the end of the agent.
        val httpAgent = System.getProperty("http.agent")
        val version = "94.2.34ddaca40f"

        val osVersion = Build.VERSION.RELEASE + ", api " +
            Build.VERSION.SDK_INT + ", base: " +
            Build.VERSION.BASE_OS

        // Add resolution if context was provided
        var resolution: String? = null

        // Read on every invoke, so rotation changes the value; for example, "1080_2340" becomes
        // "2340_1080".
        if (context != null) {
            resolution = "" +
                context.resources.displayMetrics.widthPixels + "_" +
                context.resources.displayMetrics.heightPixels
        }

        var userAgent = "Mozilla/5.0" +
            " " + "com.raltemex.app" + "/" + version +
            " (" + Build.MANUFACTURER +
            " " + Build.MODEL +
            "; OS Android " + osVersion +
            "; " + "eng) " + httpAgent

        // Produces, for example, " Mobile Resolution/1080_2340" after the system http agent.
        if (resolution != null) userAgent += " Mobile Resolution/$resolution"

        return Header.create("User-Agent", userAgent)
    }
}
