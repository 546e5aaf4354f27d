/*
 * Holds the settings for a time picker shown over an activity and ties the picker's lifetime to
 * that activity. On construction the object registers itself as a lifecycle observer, so any open
 * picker is dismissed when the activity is destroyed. Analytics events are reported under the
 * screen name captured at construction. Each event carries the dialog name and a behavior id.
 */
package com.raltemex.app.feature.detail.ui.mobile.dialog

import android.app.TimePickerDialog
import androidx.activity.ComponentActivity
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import core.app.common.analytics.AnalyticsTracker
import core.app.common.analytics.ScreenNameProvider

internal class RxTimePickerDialog(
    private val activity: ComponentActivity,
    private val dialogName: String,
    private val analytics: AnalyticsTracker,
    private val subtitle: String?,
    @StringRes private val titleRes: Int?,
    private val positiveText: String?,
    @StringRes private val positiveTextRes: Int?,
    private val negativeText: String?,
    @StringRes private val negativeTextRes: Int?,
    private val hour: Int?,
    private val minute: Int?,
    private val is24Hour: Boolean
) : LifecycleObserver {

    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Resolved once, at construction. An activity that does not implement ScreenNameProvider, or
     * that returns null, is reported as "unknown".
     */
    private var screenName: String = (activity as? ScreenNameProvider)?.currentScreenName() ?: "unknown"

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        // Does nothing when no picker is held.
        timePickerDialog?.dismiss()
    }

    private fun trackBehavior(event: String, behaviorId: String) {
        val data = mapOf(
            "dialog_name" to dialogName,
            "behavior_id" to behaviorId
        )

        analytics.track(screenName, event, data)
    }

    class AnalyticsHolder(val analytics: AnalyticsTracker)
}
