/*
 * Starts the event logger when the app is created and registers a ShowmaxDate change listener, so
 * each reported clock correction is built into a time-corrected event by AppEventFactory and
 * logged.
 */
package com.raltemex.app.config

import android.app.Application
import com.raltemex.app.feature.log.factory.AppEventFactory
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.info.ShowmaxDate

class AnalyticsPlugin(private val analytics: EventLogger, private val appEventFactory: AppEventFactory) : AppPlugin() {

    override fun onCreate(app: Application) {
        super.onCreate(app)
        // Start analytics.
        analytics.start()

        // Listen to date change and dispatch event about time correction.
        ShowmaxDate.setOnChangeListener(object : ShowmaxDate.OnChangeListener {
            override fun onChange(localDate: Long, corrected: Long, skew: Long) {
                // The local date, corrected date and skew are passed through to the event factory
                // unchanged.
                analytics.log(appEventFactory.buildTimeCorrectedEvent(localDate, corrected, skew))
            }
        })
    }
}
