package com.raltemex.lib.base

import android.app.Activity
import android.os.Bundle

/**
 * Tells a screen when it is opened: on its first start, after a restore from a killed process and
 * when it comes back from the background, but not when it is recreated for a configuration change.
 */
class LifecycleHelper {

    interface Listener {
        fun onScreenResumed() {}
    }

    /** The name the leanback grids implement. */
    interface Callbacks : Listener

    private var listener: Listener? = null
    private var screenOpenPending = false

    fun onCreate(savedInstanceState: Bundle?, listener: Listener) {
        this.listener = listener
        screenOpenPending = savedInstanceState?.getBoolean(KEY_CONFIGURATION_CHANGE, false) != true
    }

    fun onStart() {
        if (screenOpenPending) {
            screenOpenPending = false
            listener?.onScreenResumed()
        }
    }

    fun onSaveInstanceState(activity: Activity?, outState: Bundle) {
        val changingConfigurations = activity?.isChangingConfigurations == true
        outState.putBoolean(KEY_CONFIGURATION_CHANGE, changingConfigurations)
        // Saved on the way to the background: the next start opens the screen again.
        if (!changingConfigurations) screenOpenPending = true
    }

    fun onDestroy() {
        listener = null
    }

    private companion object {
        const val KEY_CONFIGURATION_CHANGE = "lifecycle_helper_configuration_change"
    }
}
