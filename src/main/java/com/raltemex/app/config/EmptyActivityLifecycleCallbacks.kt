/*
 * Implements every Application.ActivityLifecycleCallbacks method as a no-op, so a subclass can
 * override only the callbacks it cares about.
 */
package com.raltemex.app.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Empty implementation of Activity callbacks.
 */
@StabilityInferred(parameters = 0)
open class EmptyActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Registering this class unextended has no effect; it carries no state and each method ignores
     * its arguments.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }
}
