/*
 * Connects the app to the Braze SDK and lets pushes trigger device-targeted commands. start
 * subscribes to push events, registers activity lifecycle callbacks and aligns the Braze user with
 * the stored session. It then seeds the unviewed content-card count and tracks later updates. A
 * received push is logged to analytics, and its extras may name an action that runs only when the
 * extra device code matches this device. The count lives in an AtomicInteger for synchronous reads
 * and in a BehaviorProcessor for streams, and the code writes both together. updateBrazeEnabled
 * toggles Braze networking and does nothing on leanback devices.
 */
package com.raltemex.app.feature.braze

import android.app.Application
import androidx.annotation.AnyThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.raltemex.app.config.DrmInfoHelper
import com.raltemex.app.config.LeanbackAwareActivityCallbacks
import com.raltemex.lib.analytics.AnalyticsTracker
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.factory.GenericEventFactory
import com.raltemex.lib.info.ConsentManagerProvider
import com.raltemex.lib.info.DeviceCode
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import java.util.concurrent.atomic.AtomicInteger

class BrazeService(
    private val application: Application,
    private val userSessionStore: UserSessionStore,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val analyticsLogEventHelper: AnalyticsTracker,
    private val drmInfoHelper: DrmInfoHelper,
    private val analytics: EventLogger,
    private val eventFactory: GenericEventFactory,
    private val deviceCode: DeviceCode,
    private val consentManagerProvider: ConsentManagerProvider
) : DefaultLifecycleObserver {
    /**
     * The singleton for this application, used for user changes, content cards and the count;
     * start looks the instance up again only for the push subscription.
     */
    private val brazeClient: Braze = Braze.getInstance(application)
    /**
     * Mirrors the last emitted count so getCount can answer without subscribing.
     */
    private var counter = AtomicInteger(0)
    /**
     * Seeded with 0, so anyone subscribing before start gets 0 first. toSerialized lets onNext be
     * called from different threads while emissions stay sequential.
     */
    private val processor = BehaviorProcessor.createDefault(0).toSerialized()

    /**
     * Emits the count reported by Braze.
     * Note that you need to call [start] to start listening to updates.
     */
    val countObservable: Flowable<Int>
        get() = processor

    private val disposables = CompositeDisposable()

    /**
     * Switches the Braze user, then clears the offline flag, because deactivate defaults to false.
     */
    fun logIn(userId: String) {
        brazeClient.changeUser(userId)
        updateBrazeEnabled()
    }

    /**
     * Stays 0 until start has run.
     */
    @AnyThread
    fun getCount(): Int = counter.get()

    /**
     * Setting the global offline flag to true blocks Braze outbound requests, and false allows
     * them. On leanback devices the flag is left as it is.
     */
    fun updateBrazeEnabled(deactivate: Boolean = false) {
        if (!userLeanbackDetector.isLeanback) {
            Braze.outboundNetworkRequestsOffline = deactivate
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposables.dispose()
    }

    fun start() {
        // start has no guard, so each call adds another push subscriber and another pair of
        // lifecycle registrations; call it once.
        Braze.getInstance(application).subscribeToPushNotificationEvents(object : IEventSubscriber<BrazePushEvent> {
            override fun trigger(event: BrazePushEvent) {
                val packageName = application.packageName
                val action = event.eventType
                val payload = event.notificationPayload
                log.debugLazy { "Received intent with action %s".format(action) }
                // Only NOTIFICATION_RECEIVED pushes are handled; every other push event type is
                // only logged at debug level.
                when (BrazePushEventType.NOTIFICATION_RECEIVED == action) {
                    true -> {
                        val extras = payload.brazeExtras
                        analyticsLogEventHelper.logEvent(
                            eventName = "PushNotificationReceived",
                            params = mapOf(
                                "title" to payload.titleText,
                                "url" to payload.deeplink
                            )
                        )
                        // Remote commands are only carried out when addressed to this device's code
                        when (extras.getString("action")) {
                            "provision_drm" -> {
                                // The command runs only when the push's device_code extra equals
                                // this device's code; otherwise the push is just logged.
                                val deviceCode = extras.getString("device_code")
                                if (this@BrazeService.deviceCode.get() == deviceCode) {
                                    log.warn("Device verified, provision DRM")
                                    drmInfoHelper.provisionDrmInBackground()
                                }
                            }

                            "clear_data" -> {
                                val deviceCode = extras.getString("device_code")
                                // A null package name also skips the command, since it is needed
                                // for the clear command.
                                if (this@BrazeService.deviceCode.get() == deviceCode && packageName != null) {
                                    log.warn("Device verified, clear app data")
                                    analytics.log(eventFactory.createEvent("App", "ClearData"))
                                    clearAppData(packageName)
                                }
                            }

                            "killswitch" -> {
                                val deviceCode = extras.getString("device_code")
                                if (this@BrazeService.deviceCode.get() == deviceCode) {
                                    log.warn("Device verified, killing app")
                                    analytics.log(eventFactory.createEvent("App", "Killswitch"))
                                    // Ends the process with status 0 right after handing the event
                                    // to the logger.
                                    System.exit(0)
                                }
                            }
                        }
                    }

                    else -> {
                        log.debugLazy {
                            "Ignoring intent with unsupported action %s".format(action)
                        }
                    }
                }
            }
        },)

        application.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(true, false),
        )

        application.registerActivityLifecycleCallbacks(
            LeanbackAwareActivityCallbacks(userLeanbackDetector),
        )

        // If no user logged in first session is anonymous - no identification
        // If some user logged in we use his ID for identification
        val userSession = userSessionStore.current
        // logIn runs only if the session has an access token and a userId, and the current Braze user
        // has a different id. Anonymous sessions are left untouched.
        if (!userSession.hasNoAccessToken()) {
            val currentUser: BrazeUser? = brazeClient.currentUser
            val currentUserId: String? = userSession.userId
            if (currentUserId != null) {
                // logIn runs only when Braze already has a current user with a different id. For
                // example, session id "42" with Braze user "7" calls logIn("42"). Braze user "42",
                // or no Braze user at all, changes nothing.
                when (currentUser != null && currentUserId != currentUser.userId) {
                    true -> logIn(currentUserId)
                    else -> {}
                }
            }
        }

        // Seeding before subscribing means getCount and new subscribers see the stored count even
        // if no update event arrives.
        val unviewedCount = brazeClient.getContentCardUnviewedCount()
        counter.set(unviewedCount)
        processor.onNext(unviewedCount)

        brazeClient.subscribeToContentCardsUpdates(object : IEventSubscriber<ContentCardsUpdatedEvent> {
            override fun trigger(event: ContentCardsUpdatedEvent) {
                // Each update overwrites the value, so the latest event always wins.
                counter.set(event.unviewedCardCount)
                processor.onNext(event.unviewedCardCount)
            }
        },)

        // Leaves outbound requests enabled when start finishes, even if they were deactivated
        // earlier.
        updateBrazeEnabled(deactivate = false)
    }

    private fun clearAppData(packageName: String) {
        try {
            // Starts a separate process without waiting for its result; only a failure to start it
            // is caught and logged.
            Runtime.getRuntime().exec("pm clear $packageName")
        } catch (e: Throwable) {
            log.errorWithThrowable("failed to clear app data", e)
        }
    }

    companion object {
        private val log = AppLogger("BrazeService")
    }
}
