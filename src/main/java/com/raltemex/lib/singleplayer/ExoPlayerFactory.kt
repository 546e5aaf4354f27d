package com.raltemex.lib.singleplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController

open class ExoPlayerFactory(
    private val context: Context,
    private val playerManager: PlaybackService,
    private val analyticsHelper: AnalyticsReporter,
    private val infoProvider: InfoProvider
) {

    /**
     * Shared by all factories; set it before players are created.
     */
    companion object {
        /**
         * Allows lib to notify application that new player instance has been created.
         */
        var playerCreatedListener: ((PlayerController) -> Unit)? = null
    }

    /**
     * Returns new player. Even if [playerCreatedListener] is set, creation should not be blocked.
     */
    open fun createPlayer(supportsDecoderFallback: Boolean): PlayerController {
        // Built from the app version and device code.
        val userAgent = "ExoPlayer(${infoProvider.environmentInfo.appVersion}) ${infoProvider.deviceInfo.code}"

        return PlayerController(
            context,
            supportsDecoderFallback,
            analyticsHelper,
            playerManager.getCache(),
            userAgent
        ).also { player ->
            playerCreatedListener?.let<(PlayerController) -> Unit, Unit> {
                // Runs after createPlayer returns, on the calling thread. That thread must have a
                // Looper when a listener is set.
                Handler(Looper.myLooper()!!).post {
                    it.invoke(player)
                }
            }
        }
    }
}
