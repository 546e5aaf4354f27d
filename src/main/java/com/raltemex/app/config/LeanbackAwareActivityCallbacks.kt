/*
 * Hooks the Braze in-app message manager into each activity unless the device is Leanback. It
 * subscribes to message events on create, registers on resume and unregisters on pause. The
 * Leanback check is made again on each of these callbacks through a getter rather than cached. The
 * other four callbacks only forward to an EmptyActivityLifecycleCallbacks delegate.
 */
package com.raltemex.app.config

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.raltemex.lib.utils.leanbackdetection.LeanbackDetector

/**
 * An application tracker that ignores all the in app messaging, if the app was open in a Leanback device.
 */
class LeanbackAwareActivityCallbacks(
    private val leanbackDetector: LeanbackDetector
) : Application.ActivityLifecycleCallbacks {

    private val activityLifecycleDelegate: EmptyActivityLifecycleCallbacks = EmptyActivityLifecycleCallbacks()

    /**
     * One shared singleton instance serves all activities.
     */
    private val inAppMessageManager: BrazeInAppMessageManager = BrazeInAppMessageManager.getInstance()

    private val shouldShowInAppMessages: Boolean
        get() {
            return !leanbackDetector.isLeanback()
        }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (shouldShowInAppMessages) {
            // The application context keeps the subscription from holding onto this activity.
            inAppMessageManager.ensureSubscribedToInAppMessageEvents(activity.applicationContext)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (shouldShowInAppMessages) {
            // Pairing unregister on pause with register on resume means only the resumed activity
            // holds the manager.
            inAppMessageManager.unregisterInAppMessageManager(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (shouldShowInAppMessages) {
            inAppMessageManager.registerInAppMessageManager(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityLifecycleDelegate.onActivityDestroyed(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        activityLifecycleDelegate.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityStarted(activity: Activity) {
        activityLifecycleDelegate.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        activityLifecycleDelegate.onActivityStopped(activity)
    }
}
