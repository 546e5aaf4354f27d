/*
 * Watches the app's foreground and background transitions for the whole process, starting once in
 * onCreate and handling each event on the bg3 scheduler. Every foreground runs a version check
 * with the stored launch version and then stores 9400002 as the new one. Only on first launch does
 * it also clear the first-launch flag, fetch the install referrer and log a first-start event. The
 * advertisingIdStarted flag separates the first foreground of this object, which logs a start
 * event and starts the advertising id, from later ones, which log a resume event, while each
 * background logs a suspend event.
 */
package com.raltemex.app.config

import android.annotation.SuppressLint
import android.app.Application

import com.raltemex.lib.analytics.EventLogger
import com.raltemex.app.feature.log.factory.AppEventFactory
import com.raltemex.lib.info.AdvertisingIdProvider
import com.raltemex.lib.info.DevicePrefs
import com.raltemex.lib.rx.app.AppTransitionState
import com.raltemex.lib.rx.app.RxAppEvents
import com.raltemex.lib.rx.scheduler.AppSchedulers

import io.reactivex.rxjava3.disposables.Disposable

class AppLifecycleAnalyticsPlugin(
    private val analytics: EventLogger,
    private val appEventFactory: AppEventFactory,
    private val rxAppEvents: RxAppEvents,
    private val devicePrefs: DevicePrefs,
    private val installReferrerService: InstallReferrerService,
    private val advertisingIdProvider: AdvertisingIdProvider,
    private val updateApp: EduBubbleConfig,
    private val schedulers: AppSchedulers
) : AppPlugin() {

    /**
     * Null until onCreate runs, then holds the transition subscription so it can be disposed.
     */
    var subscription: Disposable? = null
    /**
     * False until the first foreground is handled, then true for the rest of this object's life;
     * only read and written inside the bg3 observer.
     */
    var advertisingIdStarted: Boolean = false

    @SuppressLint("CheckResult")
    override fun onCreate(app: Application) {
        subscription = rxAppEvents.appTransitionEvents()
            .observeOn(schedulers.bg3())
            .subscribe {
                // checkNotNull throws on a null state, and states other than the two handled below
                // are ignored.
                when (checkNotNull(it)) {
                    AppTransitionState.FOREGROUND -> {

                        if (devicePrefs.isFirstTimeAppLaunch()) {
                            updateApp.onVersionCheck(devicePrefs.isFirstTimeAppLaunch(), devicePrefs.getUpdatedAppLaunchVersion(), 9400002)

                            // The flag is cleared and the version stored before the referrer
                            // fetch, so the next foreground takes the else branch.
                            devicePrefs.setFirstTimeAppLaunch(false)
                            devicePrefs.setUpdatedAppLaunchVersion(9400002)
                            // Fetch referrer only once for new installation
                            installReferrerService.fetchReferrer()

                            analytics.log(appEventFactory.buildFirstStartEvent())
                        } else {
                            updateApp.onVersionCheck(devicePrefs.isFirstTimeAppLaunch(), devicePrefs.getUpdatedAppLaunchVersion(), 9400002)
                            devicePrefs.setUpdatedAppLaunchVersion(9400002)
                        }

                        // Example: the first foreground logs a start event and starts the
                        // advertising id; a second foreground finds the flag true and logs a
                        // resume event.
                        if (!advertisingIdStarted) {
                            advertisingIdStarted = true

                            analytics.log(appEventFactory.buildStartEvent())
                            advertisingIdProvider.startAdvertisingId()
                        } else {
                            analytics.log(appEventFactory.buildResumeEvent())
                        }
                    }

                    AppTransitionState.BACKGROUND -> {
                        analytics.log(appEventFactory.buildSuspendEvent())
                    }

                    else -> Unit
                }
            }
    }
}
