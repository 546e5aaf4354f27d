/*
 * Measures selected HTTP calls. Factory chooses which calls get a listener, then OkHttp fires the
 * timing callbacks as the call proceeds. callEnd converts the stored timestamps into millisecond
 * durations and logs one RequestStats event through AnalyticsTracker. The fields hold a single
 * call's timings, so sharing one instance between calls would mix them.
 */
package com.raltemex.lib.analytics

import com.raltemex.lib.analytics.governor.AbTestsProvider
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Protocol
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider

/**
 * Event listener that takes various time measurements and logs them to analytics as one aggregated event.
 * Purpose: Measure only requests whose path matches one of [EXCLUDED_PATHS] (e.g. call start; DNS start / end;
 * connect start / end; retry counts and call end). All other requests are not monitored.
 */
class OkHttpEventListener constructor(
    private val analyticsLogEventHelper: AnalyticsTracker
) : EventListener() {

    private var callStartNanos = 0L
    private var dnsStartNanos = 0L
    private var dnsEndNanos = 0L
    private var connectStartNanos = 0L
    private var connectEndNanos = 0L
    private var remoteIp: String? = null
    /**
     * Starts at -1 and rises at each connectStart, so a first attempt gives 0 and the value counts
     * retries. A call on a pooled connection never connects and reports -1.
     */
    private var connectRetries = -1

    /**
     * OkHttp calls callEnd only for completed calls, so failed calls log nothing here. A phase
     * that never ran keeps 0 timestamps and reports 0 ms.
     */
    override fun callEnd(call: Call) {
        val requestDuration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - callStartNanos)
        val dnsDuration = TimeUnit.NANOSECONDS.toMillis(dnsEndNanos - dnsStartNanos)
        val connectDuration = TimeUnit.NANOSECONDS.toMillis(connectEndNanos - connectStartNanos)

        val params: Map<String, Any?> =
            mapOf(
                "request_stat_request" to requestDuration,
                "request_stat_dns" to dnsDuration,
                "request_stat_connect" to connectDuration,
                "request_stat_ip" to remoteIp,
                "request_stat_call_retried" to connectRetries
            )

        val url = call.request().url
        val customParams: Map<String, Any> = mapOf(
            "url" to url.toString(),
            "cdn_hostname" to url.host
        )

        analyticsLogEventHelper.logEvent("RequestStats", customParams, params)
    }

    override fun callStart(call: Call) {
        callStartNanos = System.nanoTime()
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        connectEndNanos = System.nanoTime()
        try {
            // InetAddress text has the form host/address, so index 1 is the literal IP. Any error,
            // such as a null address, leaves remoteIp unchanged.
            remoteIp = inetSocketAddress.address.toString().split("/")[1]
        } catch (t: Throwable) {
            // ignore
        }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        connectStartNanos = System.nanoTime()
        connectRetries++
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        dnsEndNanos = System.nanoTime()
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStartNanos = System.nanoTime()
    }

    class Factory(
        private val abTestsProvider: AbTestsProvider,
        private val okHttpEventListenerProvider: Provider<OkHttpEventListener>
    ) : EventListener.Factory {
        /**
         * Starts empty, so the first comparison never matches. It then holds the host of the
         * latest measured DASH call.
         */
        private var lastRetriedHost = AtomicReference<String>()
        override fun create(call: Call): EventListener {
            val url: HttpUrl = call.request().url
            val path = url.encodedPath
            val host = url.host

            // A call is measured only when the flag is on, its path contains an EXCLUDED_PATHS
            // entry, and its host differs from the recorded DASH host.
            return if (!abTestsProvider.isFlag111738 ||
                !EXCLUDED_PATHS.any { path.contains(it) }
                || lastRetriedHost.get() == host
            ) {
                EventListener.NONE
            } else {
                // Later calls to this host go unmeasured until a DASH call to another host
                // replaces it.
                if (DASH_EXTENSIONS.any { path.contains(it) }) lastRetriedHost.set(host)
                okHttpEventListenerProvider.get()
            }
        }
    }

    companion object {
        private val DASH_EXTENSIONS = arrayOf(".mpd", ".dash")
        private val EXCLUDED_PATHS = arrayOf("governor", "pre_flight", "ui/config") + DASH_EXTENSIONS
    }
}
