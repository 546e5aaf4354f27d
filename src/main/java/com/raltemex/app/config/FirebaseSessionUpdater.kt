/*
 * Keeps Firebase Analytics user identity and collection consent in line with the app's session and
 * consent state. Construction sets the device code, pushes the current session and subscribes to
 * consent changes. Each time the app returns from background it subscribes to session changes and
 * hands that subscription to addDisposable.
 */
package com.raltemex.app.config

import com.google.firebase.analytics.FirebaseAnalytics
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.usersession.UserSession

class FirebaseSessionUpdater(
    private val userSessionStore: UserSessionStore,
    private val deviceCode: DeviceCode,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val consentManagerProvider: ConsentManagerProvider
) : BaseDisposablePlugin() {

    init {
        firebaseAnalytics.setUserProperty("device_code", deviceCode.get())
        updateFirebaseUser(userSessionStore.current)

        consentManagerProvider.observeContentChange().subscribe {
            // Collection follows only isPerformanceAvailable at the time of each change; the
            // emitted value itself is ignored.
            firebaseAnalytics.setAnalyticsCollectionEnabled(consentManagerProvider.isPerformanceAvailable)
        }
    }

    override fun cameFromBackground() {
        val disposable = userSessionStore.onChange()
            .subscribe(
                { updateFirebaseUser(it) },
                { log.errorWithThrowable("Failed to read session in UpdateAppBoyOnSessionChange", it) }
            )

        addDisposable(disposable)
    }

    private fun updateFirebaseUser(session: UserSession) {
        firebaseAnalytics.setUserId(session.masterId)
        // Sessions without a subscription status are reported as "anonymous".
        firebaseAnalytics.setUserProperty("subscription_status", session.subscriptionStatus ?: "anonymous")
    }

    companion object {
        private val log = AppLogger("UpdateFirebaseAnalytics")
    }
}
