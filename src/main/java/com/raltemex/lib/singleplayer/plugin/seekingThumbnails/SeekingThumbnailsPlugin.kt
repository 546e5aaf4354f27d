package com.raltemex.lib.singleplayer.plugin.seekingThumbnails

import android.content.Context
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.BandwidthCapManager
import com.raltemex.lib.singleplayer.StringIds
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import com.raltemex.lib.singleplayer.util.bif.BifLoader
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Loads BIF seeking thumbnails once enough video is buffered, unless a data saving cap is set.
 */
class SeekingThumbnailsPlugin(
    private val showmaxApi: RepositoryApi,
    private val bandwidthCapping: BandwidthCapManager,
    private val appSchedulers: AppSchedulers,
    private val context: Context
) : ViewPlaybackPlugin<ThumbnailsPluginListener, ViewMarker>() {

    companion object {
        private val logger = AppLogger("SeekingThumbnailPlugin")
    }

    private var thumbnailsSubscription: Disposable? = null

    override fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {
        super.bindPlayback(player, currentPlayback)

        // Runs before the offline and URL checks, so a new playback never keeps the previous
        // thumbnails.
        cancelThumbnailLoad()
        if (currentPlayback.playback.type == PlaybackMode.OFFLINE) return

        val url = currentPlayback.video.bifThumbnailUrl ?: return

        // Stays registered until a load starts; when the cap check returns early, later
        // onPlayerReady calls check again.
        player.listeners.add(object : PlayerController.PlayerListener {
            override fun onPlayerReady(player: PlayerController) {
                // wait until 45 seconds of video are buffered
                if (thumbnailsSubscription == null && player.getBufferedDuration() >= 45000) {
                    // skip loading when a data saving bandwidth cap is selected
                    if (listOf(context.getString(StringIds.capping_value_data_saving).toInt(), context.getString(StringIds.capping_value_max_data_saving).toInt())
                                    .contains(bandwidthCapping.getBandwidthCap())) {
                        return
                    }

                    val bifFileStream = showmaxApi.getBifThumbnailsFile(url)
                            .subscribeOn(appSchedulers.sharedBg())
                            .observeOn(appSchedulers.sharedBg())
                    val loadThumbnails = bifFileStream
                            .map {
                                val stream = it.byteStream()
                                // The whole file is read into memory before BifLoader gets it.
                                val bytes = stream.readBytes()
                                stream.close()
                                BifLoader(bytes)
                            }
                            .observeOn(appSchedulers.ui3())

                    // On failure the view gets null, so it shows no thumbnails instead of stale
                    // ones.
                    thumbnailsSubscription = loadThumbnails.subscribeBy(
                            {
                                logger.errorWithThrowable("Loading BIF thumbnail file failed ", it)
                                view?.setThumbnailsLoader(null)
                            }, {
                        view?.setThumbnailsLoader(it)
                    })

                    // The listener is only needed once.
                    player.listeners.remove(this)
                }
            }
        })
    }

    override fun detachViewModel() {
        super.detachViewModel()
        cancelThumbnailLoad()
    }

    private fun cancelThumbnailLoad() {
        thumbnailsSubscription?.dispose()
        // Set to null so the next onPlayerReady check can start a new load.
        thumbnailsSubscription = null
        view?.setThumbnailsLoader(null)
    }
}
