/*
 * Starts playback of an asset by subscribing to the intent that StartPlaybackUseCase emits and
 * launching it from the given activity. A caller may pass an extra intent, which is started
 * underneath the player intent. Failures are only logged.
 */
package com.raltemex.app.feature.playback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.StartPlaybackUseCase
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork

class PlaybackStarter(
    private val startPlaybackUseCase: StartPlaybackUseCase
) {

    @SuppressLint("CheckResult")
    fun startPlayback(activity: Activity, asset: AssetNetwork) {
        startPlaybackWithOptions(activity, asset)
    }

    @SuppressLint("CheckResult")
    fun startPlaybackWithOptions(
        activity: Activity,
        asset: AssetNetwork,
        isTrailer: Boolean = false,
        fromStart: Boolean = false,
        isOffline: Boolean = true,
        intent: Intent? = null
    ) {
        // fromStart is passed as startFromBeginning and isOffline as showDialog. The emitted value
        // is the Intent that gets launched.
        startPlaybackUseCase.startPlayback(activity, asset, isTrailer = isTrailer, startFromBeginning = fromStart, showDialog = isOffline)
            .subscribe(
                { if (intent != null) {
                    // Both intents start as one stack. The caller's intent goes in first, and the
                    // emitted intent ends up on top.
                    ContextCompat.startActivities(activity, arrayOf(intent, it))
                } else {
                    activity.startActivity(it)
                } },
                { log.errorWithThrowable("failed to play the asset ${asset.id}", it) }
            )
    }

    companion object {

        private val log = AppLogger("StartPlayback")
    }
}
