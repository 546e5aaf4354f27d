/*
 * Sets up crash and performance reporting when the app is created. Crashlytics collection is
 * switched on at once. Then, on every consent change, the identifying custom keys and user id are
 * written or blanked depending on whether performance consent is available. A second subscription
 * updates Firebase Performance collection from an A/B flag on each governor trigger. Both
 * subscriptions are held in the shared disposables container.
 */
package com.raltemex.app.config

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.Firebase
import com.google.firebase.perf.ktx.performance
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.analytics.governor.GovernorService
import com.raltemex.lib.info.AppSession
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.EnvironmentInfo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Plugin responsible for recording crashes based on Firebase Crashlytics.
 */
class CrashlyticsPlugin(
    private val environmentInfo: EnvironmentInfo,
    private val deviceCode: DeviceCode,
    private val appSession: AppSession,
    private val consentManagerProvider: ConsentManagerProvider,
    private val abTestsProvider: AbTestsProvider,
    private val governorService: GovernorService
) : AppPlugin() {

    override fun onCreate(app: Application) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        // Collection itself stays on regardless of consent; only the identifying data attached to
        // reports is governed by consent below.
        crashlytics.setCrashlyticsCollectionEnabled(true)

        consentManagerProvider
            .observeContentChange()
            .subscribe {
                crashlytics.setCrashlyticsKeys()
            }.addTo(disposables)

        governorService.triggerFlowable.subscribe {
            // The flag is read again on every trigger emission, so performance collection follows
            // whatever value the provider exposes at that moment.
            Firebase.performance.isPerformanceCollectionEnabled = abTestsProvider.isPerfMonitoringEnabled
        }.addTo(disposables)
    }

    private val disposables = CompositeDisposable()

    private fun FirebaseCrashlytics.setCrashlyticsKeys() {
        // Without performance consent, every key and the user id are overwritten with empty
        // strings, so values set under earlier consent are not kept on later reports.
        if (consentManagerProvider.isPerformanceAvailable) {
            setCustomKey(apiKey, environmentInfo.apiVersion)
            setCustomKey(envKey, environmentInfo.tier)
            setCustomKey(deviceCodeKey, deviceCode.get())
            setCustomKey(clientIdKey, appSession.state.clientId)
            // The device code is used both as a custom key and as the Crashlytics user id.
            setUserId(deviceCode.get())
        } else {
            setCustomKey(apiKey, "")
            setCustomKey(envKey, "")
            setCustomKey(deviceCodeKey, "")
            setCustomKey(clientIdKey, "")
            setUserId("")
        }
    }

    companion object {
        private var apiKey = "api"
        private var envKey = "env"
        private var deviceCodeKey = "device_code"
        private var clientIdKey = "client_id"
    }
}
