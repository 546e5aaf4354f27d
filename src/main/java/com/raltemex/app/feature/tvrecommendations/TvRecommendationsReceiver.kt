package com.raltemex.app.feature.tvrecommendations

import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject

/**
 * Started by the TV launcher when it wants the app's channel and programs, for example after the
 * app is installed: schedules the recommendation work at once.
 */
class TvRecommendationsReceiver : DaggerBroadcastReceiver() {

    @Inject
    internal lateinit var tvRecommendationsScheduler: TvRecommendationsScheduler

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class injects the fields.
        super.onReceive(context, intent)
        if (intent?.action == TvContract.ACTION_INITIALIZE_PROGRAMS) {
            tvRecommendationsScheduler.scheduleAll()
        }
    }
}
