/*
 * Builds a preflight Request from session, language, device, user-agent and DRM details and sends
 * it through the repository API's verifyApp call. RequestFactory reads these values each time
 * createRequest runs, so every verification uses the session state current at that moment.
 */
package com.raltemex.app.feature.preflight.lib

import android.content.Context
import com.raltemex.app.R
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.preflight.Request
import com.raltemex.lib.pojo.preflight.Response
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.repository.network.client.UserAgentProvider
import com.raltemex.lib.utils.DrmAvailability
import com.raltemex.lib.utils.language.LanguageManager
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class PreflightDataManager @Inject constructor(
    private val showmaxApi: RepositoryApi,
    private val requestFactory: RequestFactory
) {
    class RequestFactory @Inject constructor(
        val context: Context,
        val userSessionStore: UserSessionStore,
        val userAgent: UserAgentProvider,
        val languageManager: LanguageManager,
        val deviceCode: DeviceCode,
        val drmAvailability: DrmAvailability
    ) {
        fun createRequest(): Request {
            val sessionInfo = userSessionStore.current
            return Request(
                timestamp = ShowmaxDate.now / 1_000,
                version = "94.2.34ddaca40f",
                contentCountry = sessionInfo.contentCountry,
                verifiedCountry = sessionInfo.verifiedCountryOrNull,
                lang = languageManager.language,
                store = context.getString(R.string.app_store_name),
                deviceCode = deviceCode.get(),
                os = userAgent.getUserAgent(),
                drm = drmAvailability.getAvailableDrms()?.let { listOf(it) }
            )
        }
    }

    /**
     * The request is built as soon as verifyApp is called, not when the returned Single is
     * subscribed.
     */
    internal fun verifyApp(): Single<Response> = requestFactory
        .createRequest()
        .let(showmaxApi::verifyApp)
}
