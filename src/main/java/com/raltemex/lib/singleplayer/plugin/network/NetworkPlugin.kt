/*
 * Tracks connectivity during non-offline playback. bind subscribes to connection changes on the UI
 * scheduler, and each change runs updateConnectionState. When the connection drops, that method
 * posts a delayed reconnectTimeout; when it returns, it cancels the timeout. reconnectTask also
 * marks a pending timeout, so repeated offline events do not stack timers. meteredWarningShown is
 * shared with allowPlaybackOnNetwork so that the metered warning pauses playback at most once.
 * detachViewModel clears the subscription and any pending task.
 */
package com.raltemex.lib.singleplayer.plugin.network

import android.os.Handler
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.SettingsHelper
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * Watches connectivity for streamed playback.
 * When the connection is lost for a while the playback is paused,
 * and on a metered connection a warning is shown before streaming.
 */
class NetworkPlugin(
    private val settingsHelper: SettingsHelper,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val schedulers: AppSchedulers
) : ViewPlaybackPlugin<NetworkPluginListener, NetworkViewModel>() {

    private val reconnectDelayMillis = TimeUnit.SECONDS.toMillis(5)
    /**
     * A no-argument Handler uses the looper of the constructing thread, so posted timeouts run on
     * that thread.
     */
    private val handler = Handler()
    private val disposables = CompositeDisposable()

    private var reconnectTask: Runnable? = null
    private var meteredWarningShown = false

    override fun detachViewModel() {
        super.detachViewModel()
        // Offline mode neither subscribes nor schedules in bind, so there is nothing to clear.
        if (playbackType == PlaybackMode.OFFLINE) return

        disposables.clear()
        reconnectTask?.let { handler.removeCallbacks(it) }
        reconnectTask = null
    }

    private fun updateConnectionState() {
        if (!isConnected()) {
            if (reconnectTask == null) {
                reconnectTask = Runnable {
                    reconnectTimeout()
                }

                if (player.hasPlayer()) {
                    var delay = reconnectDelayMillis
                    // Waits at least five seconds, and longer when the buffer is large. For
                    // example, 12000 ms buffered gives 7000 > 5000, so the delay is 7000 ms. With
                    // 8000 ms buffered, 3000 is not greater, so the delay stays 5000 ms.
                    val bufferTime = player.getBufferedDuration() - delay
                    if (bufferTime > delay) {
                        delay = bufferTime
                    }
                    reconnectTask?.let { handler.postDelayed(it, delay) }
                } else {
                    reconnectTask?.let { handler.postDelayed(it, reconnectDelayMillis) }
                }
            }
        } else {
            reconnectTask?.let { handler.removeCallbacks(it) }
            reconnectTask = null

            view?.setPaused(false)

            // meteredWarningShown is never reset here, so playback is auto-paused for a metered
            // connection at most once per plugin instance.
            if (!meteredWarningShown && connectionTypeInfo.isMetered()
                    && !settingsHelper.getStreamingEnabledOnCellular() && player.isPlaying) {
                player.pause()
                view?.showMeteredWarning(true, true)
                meteredWarningShown = true
            } else {
                // Hide warning only while a player exists
                if (player.hasPlayer()) {
                    view?.hideConnectionWarning()
                }
            }
        }
    }

    /**
     * If the connection is still gone when the delay expires, playback is paused. Clearing
     * reconnectTask lets the next offline event schedule a new timeout.
     */
    private fun reconnectTimeout() {
        if (!isConnected()) {
            if (player.isPlaying) {
                player.pause()
            }
            view?.setPaused(true)
        }
        reconnectTask = null
    }

    fun isConnected(): Boolean = connectionTypeInfo.getConnectionInfo().connectionType != ConnectionType.OFFLINE

    fun allowPlaybackOnNetwork(allow: Boolean): Boolean {
        // Offline playback needs no network, so it is always allowed.
        if (playbackType == PlaybackMode.OFFLINE) return true

        if (!isConnected()) {
            view?.showConnectionLost()
            return false
        }

        if (settingsHelper.getStreamingEnabledOnCellular() || !connectionTypeInfo.isMetered()) {
            return true
        }

        view?.showMeteredWarning(allow, false)
        // Setting the flag stops updateConnectionState from pausing and warning again after this
        // warning.
        meteredWarningShown = true

        return false
    }

    override fun bind(
        player: PlayerController,
        playbackType: PlaybackMode,
        viewModel: NetworkViewModel
    ) {
        super.bind(player, playbackType, viewModel)
        if (playbackType == PlaybackMode.OFFLINE) {
            view?.setPaused(false)
            return
        }

        connectionTypeInfo.connectionSubject
            .observeOn(schedulers.ui3()) // deliver connectivity changes on the UI scheduler
            .subscribe { updateConnectionState() }
            .addTo(disposables)
    }
}
