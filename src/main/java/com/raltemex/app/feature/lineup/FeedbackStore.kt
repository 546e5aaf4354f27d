/*
 * Records, for each lineup destination, whether the feedback prompt was answered. It uses a
 * private preferences file keyed by the enum constant's name, and absent keys read as not shown.
 */
package com.raltemex.app.feature.lineup

import android.content.Context

class FeedbackStore(context: Context) {
    private val sharedPreferences = context.getSharedPreferences("LineupsFeedbackShown", Context.MODE_PRIVATE)

    fun isFeedbackShown(destination: LineupsActivity.Companion.Destination): Boolean {
        return sharedPreferences.getBoolean(destination.name, false)
    }

    fun setFeedbackShown(destination: LineupsActivity.Companion.Destination, shown: Boolean) {
        sharedPreferences
                .edit()
                .putBoolean(destination.name, shown)
                .apply()
    }
}
