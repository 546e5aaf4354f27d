/*
 * Turns activity lifecycle callbacks into a stream of foreground and background transitions. When
 * subscribed, call registers a Lifecycle callback on the application and unregisters it on
 * cancellation. Lifecycle emits Foreground on the first resume after a background state. Each
 * pause starts a timer that emits Background unless a resume cancels it within
 * transitionTimeInMillis. A created/destroyed counter also marks the app as backgrounded, without
 * emitting, once every created activity is destroyed.
 */
package com.raltemex.lib.rx.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import rx.Emitter
import rx.android.MainThreadSubscription
import rx.functions.Action1
import rx.functions.Cancellable

/**
 * Observes activity lifecycle callbacks and emits the resulting [AppTransitionState] changes.
 */
internal class ActivityLifecycleEmitter(
    private val application: Application,
    private val transitionTimeInMillis: Long,
) : Action1<Emitter<AppTransitionState>> {

    override fun call(emitter: Emitter<AppTransitionState>) {
        // Throws unless called on the main thread, so callback registration happens where the
        // lifecycle callbacks are delivered.
        MainThreadSubscription.verifyMainThread()

        val callback = Lifecycle(emitter, transitionTimeInMillis)
        application.registerActivityLifecycleCallbacks(callback)

        // Unsubscribing removes the callback, so lifecycle events after that no longer reach the
        // emitter.
        emitter.setCancellation(object : Cancellable {
            override fun cancel() {
                application.unregisterActivityLifecycleCallbacks(callback)
            }
        })
    }

    /**
     * ActivityLifecycleCallbacks implementation to monitor the app transition state.
     */
    private class Lifecycle(
        private val emitter: Emitter<in AppTransitionState>,
        private val transitionTimeInMillis: Long,
    ) : Application.ActivityLifecycleCallbacks {

        private val activityCounter = AtomicInteger(0)
        /**
         * Starts true, so the first resume after subscribing emits Foreground.
         */
        private val wasInBackground = AtomicBoolean(true)

        private var activityTransitionTimer: Timer? = null
        private var activityTransitionTimerTask: TimerTask? = null

        override fun onActivityResumed(activity: Activity) {
            // Switching from activity A to B pauses A and resumes B within the transition time, so
            // no state is emitted.
            if (wasInBackground.get()) {
                emitter.onNext(AppTransitionState.Foreground)
            }

            // Cancels the pending Background emission started by the preceding pause.
            stopActivityTransitionTimer()

            wasInBackground.set(false)
        }

        override fun onActivityPaused(activity: Activity) {
            startActivityTransitionTimer()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityCounter.incrementAndGet()
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {
            activityCounter.decrementAndGet()

            // When the count drops to zero or below, the next resume emits Foreground even if no
            // timer fired.
            if (activityCounter.get() <= 0) {
                wasInBackground.set(true)
            }
        }

        // The app counts as backgrounded when no activity resumes within the transition time after a pause.
        private fun startActivityTransitionTimer() {
            activityTransitionTimerTask = object : TimerTask() {
                override fun run() {
                    wasInBackground.set(true)
                    // Runs on the Timer's own thread, so Background is emitted off the main
                    // thread.
                    emitter.onNext(AppTransitionState.Background)
                }
            }

            activityTransitionTimer = Timer().also {
                it.schedule(activityTransitionTimerTask, transitionTimeInMillis)
            }
        }

        private fun stopActivityTransitionTimer() {
            activityTransitionTimerTask?.cancel()
            activityTransitionTimer?.cancel()
        }
    }
}
