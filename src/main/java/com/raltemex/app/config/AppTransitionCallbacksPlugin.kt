/*
 * Fans one transition stream out to a list of Startable callbacks. On BACKGROUND each callback
 * gets start(), and on FOREGROUND each gets cameFromBackground(), always in list order. No
 * scheduler is set, so callbacks run on whatever thread the stream emits on. The nested holder
 * builds the plugin with a fixed list of four callbacks.
 */
package com.raltemex.app.config

import android.app.Application

import com.raltemex.lib.rx.app.AppTransitionState
import com.raltemex.lib.rx.app.RxAppEvents

import io.reactivex.rxjava3.disposables.Disposable

/**
 * App callbacks for transitions between background and foreground.
 *
 * Plugins injected to this are:
 * - UpdateAppBoyOnSessionChange
 * - UpdateFirebaseAnalyticsOnSessionChange
 * - PreflightHandleActivityChanges
 * - InvalidateCachesOnAppLifecycle
 */
class AppTransitionCallbacksPlugin(
    private val callbacks: List<Startable>,
    private val rxAppEvents: RxAppEvents
) : AppPlugin() {

    /**
     * Null until onCreate subscribes.
     */
    var subscription: Disposable? = null

    override fun onCreate(app: Application) {
        subscription = rxAppEvents.appTransitionEvents().subscribe {
            when (checkNotNull(it)) {
                // Going to background calls start(), and coming back calls cameFromBackground().
                AppTransitionState.BACKGROUND -> callbacks.forEach { plugin -> plugin.start() }
                AppTransitionState.FOREGROUND -> callbacks.forEach { plugin -> plugin.cameFromBackground() }
                else -> Unit
            }
        }
    }

    class CallbacksPluginHolder(val plugin: AppTransitionCallbacksPlugin) {

        /**
         * The order of listOf below is the order in which callbacks run on each transition.
         */
        constructor(
            invalidateCachesOnAppLifecycle: InvalidateCachesOnAppLifecycle,
            updateAppBoyOnSessionChange: UpdateAppBoyOnSessionChange,
            updateFirebaseAnalyticsOnSessionChange: FirebaseSessionUpdater,
            preflightHandleActivityChanges: PreflightIntentHandler,
            rxAppEvents: RxAppEvents
        ) : this(
            AppTransitionCallbacksPlugin(
                listOf(
                    invalidateCachesOnAppLifecycle,
                    updateAppBoyOnSessionChange,
                    updateFirebaseAnalyticsOnSessionChange,
                    preflightHandleActivityChanges
                ),
                rxAppEvents
            )
        )
    }
}
