package com.raltemex.app.config

import android.content.Context
import android.net.UrlQuerySanitizer
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.app.feature.log.factory.AppEventFactory
import com.raltemex.app.feature.webview.lib.UtmGclidTracker
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.log.AppLogger

/**
 * Service for handling install-referrer from Google Play
 */
@StabilityInferred(parameters = 0)
class InstallReferrerService(
    private val context: Context,
    private val appEventFactory: AppEventFactory,
    private val analytics: EventLogger,
    private val utmGclidStorage: UtmGclidTracker,
) {

    companion object {
        private val LOG = AppLogger("InstallReferrerService")

        // Always lower case
        private val UTM_PARAMS = listOf(
            "utm_source",
            "utm_medium",
            "utm_campaign",
            "utm_term",
            "utm_content",
        )
    }

    /**
     * Extracts utm_* parameters from referrer URL.
     *
     * @param referrerUrl referrer query string
     */
    @VisibleForTesting
    internal fun parseUtmParams(referrerUrl: String): Map<String, String> {
        // With no parameters registered, the sanitizer keeps unregistered names only when this
        // flag is set. Without it, every utm_* value would be dropped.
        val sanitizer = UrlQuerySanitizer()
        sanitizer.allowUnregisteredParamaters = true

        sanitizer.parseQuery(referrerUrl)

        // Matching is exact and case-sensitive, so "UTM_SOURCE" is ignored. For a repeated name
        // the last value wins. For example, "utm_source=google&gclid=x&utm_medium=cpc" gives
        // {utm_source=google, utm_medium=cpc}. An empty referrer gives an empty map.
        return sanitizer.parameterList
            .filter { param -> UTM_PARAMS.contains(param.mParameter) }
            .associate { param -> param.mParameter to param.mValue }
    }

    /**
     * Retrieves referrer from Install Referrer API and logs event according to it.
     */
    fun fetchReferrer() {
        // Any Throwable from starting the fetch is only logged, so callers never see a failure
        // here. Errors raised later in the callbacks are not covered.
        try {
            this.requestReferrer()
        } catch (e: Throwable) {
            LOG.errorWithThrowable("something wrong with installReferrer", e)
        }
    }

    fun requestReferrer() {
        // The same raw referrer string feeds the event, the utm map and the stored query.
        InstallReferrerFetcher.fetchInstallReferrer(
            context,
            object : InstallReferrerListener {
                override fun onResponse(installReferrerResponse: InstallReferrerResponse) {
                    // Build the event
                    val event = appEventFactory.buildInstallEvent(
                        installReferrerResponse.installReferrer,
                        installReferrerResponse.referrerClickTimestampSeconds,
                        installReferrerResponse.installBeginTimestampSeconds,
                        installReferrerResponse.googlePlayInstantParam,
                        parseUtmParams(installReferrerResponse.installReferrer))

                    analytics.log(event)

                    // Runs after analytics.log, so if logging the event throws, nothing is stored.
                    utmGclidStorage.storeFromQuery(installReferrerResponse.installReferrer)
                }

                // Connection failures, disconnects and errors are only logged; nothing retries the
                // fetch.
                override fun onConnectFailed(responseCode: Int) {
                    LOG.error("failed to connect to Google play, response code: $responseCode")
                }

                override fun onServiceDisconnected() {
                    LOG.error("service disconnected")
                }

                override fun onError(exception: Exception) {
                    LOG.errorWithThrowable("failed to get installReferrer", exception)
                }
            })
    }

    /**
     * Both timestamps are in seconds, as the field names state.
     */
    @StabilityInferred(parameters = 0)
    data class InstallReferrerResponse(
        val installReferrer: String,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long,
        val googlePlayInstantParam: Boolean,
    )

    /**
     * Install referrer listener
     *
     */
    interface InstallReferrerListener {

        /**
         * Callback called when referrer fetching result is ready
         * @param installReferrerResponse InstallReferrerResponse containing referrer data.
         */
        fun onResponse(installReferrerResponse: InstallReferrerResponse)

        /**
         * Callback called when Google Play service connection failed
         * @param responseCode int response code
         */
        fun onConnectFailed(responseCode: Int)

        /**
         * Callback called when Google Play service connection dropped
         */
        fun onServiceDisconnected()

        /**
         * Callback called when error occured during fetching.
         * @param exception An exception that happened.
         */
        fun onError(exception: Exception)
    }
}
