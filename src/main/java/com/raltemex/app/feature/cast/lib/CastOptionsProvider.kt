package com.raltemex.app.feature.cast.lib

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.raltemex.app.R
import com.raltemex.app.feature.cast.ui.mobile.VideoCastActivity

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // The compact-view indices below point into this list: 2 is toggle playback and 3 is stop
        // casting. Reordering or removing entries breaks them.
        val buttonActions = listOf(
                MediaIntentReceiver.ACTION_REWIND,
                MediaIntentReceiver.ACTION_FORWARD,
                MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                MediaIntentReceiver.ACTION_STOP_CASTING)

        // The receiver application ID comes from R.string.cast_app_id. Both the notification
        // target and the expanded controller name VideoCastActivity, so renaming that class affects both.
        return CastOptions.Builder()
                .setStopReceiverApplicationWhenEndingSession(true)
                .setResumeSavedSession(true)
                .setReceiverApplicationId(context.getString(R.string.cast_app_id))
                .setCastMediaOptions(
                        CastMediaOptions.Builder()
                                .setNotificationOptions(NotificationOptions.Builder()
                                        .setActions(
                                                buttonActions,
                                                intArrayOf(
                                                        2, /* index of play/pause button in the actions array */
                                                        3 /* index of stop casting in actions array */
                                                )
                                        )
                                        .setTargetActivityClassName(VideoCastActivity::class.java.name)
                                        .build())
                                .setExpandedControllerActivityClassName(VideoCastActivity::class.java.name)
                                .build())
                .build()
    }

    /**
     * called by the CastContext to determine if any additional SessionProvider types will be
     * provided. This app provides none.
     */
    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? = null
}
