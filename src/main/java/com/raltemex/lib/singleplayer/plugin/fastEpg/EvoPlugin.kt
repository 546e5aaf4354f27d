/*
 * Polls the repository for the playing event asset while the app is in the foreground or
 * picture-in-picture, and tells the view to push the end time later or to switch to a following
 * channel. bindPlayback cancels earlier work, starts polling only for event videos, turns lookup
 * errors into either an end-time update or a fallback value, then picks the video with the latest
 * validTo on the UI scheduler. A switch that is due now happens at once, and one due within a
 * minute is scheduled through planChannelSwitch. Both paths stop polling. Every subscription lives
 * in compositeDisposable, which is cleared on rebind and in detachViewModel.
 */
package com.raltemex.lib.singleplayer.plugin.fastEpg

import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.VideoNetwork
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.rx.app.RxAppEvents
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.SinglePlayerRepository
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.lib.PlaybackPlugin

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class EvoPlugin(
    private val assetManager: SinglePlayerRepository,
    private val appSchedulers: AppSchedulers,
    private val rxAppEvents: RxAppEvents,
    private val pollPeriodSeconds: Long
) : PlaybackPlugin<FastEpgView>() {

    /**
     * Holds the poll and any planned switch, so clearing it cancels both; this is how polling
     * stops once a switch is decided.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        private val logger = AppLogger("EvoPlugin")
    }


    /**
     * Fires once after delayMillis and calls switchChannel on the UI scheduler; viewModel is read
     * when the timer fires, so a null view is skipped.
     */
    private fun planChannelSwitch(delayMillis: Long, fromChannelId: String, toChannelId: String, assetId: String) {
        Observable
            .timer(delayMillis, TimeUnit.MILLISECONDS)
            .observeOn(appSchedulers.ui3())
            .doOnNext {
                viewModel?.switchChannel(fromChannelId, toChannelId, assetId)
            }
            .subscribe(
                {},
                { e -> logger.errorWithThrowable("error about planing switch channel", e) }
            )
            .addTo(compositeDisposable)
    }

    override fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {
        super.bindPlayback(player, currentPlayback)

        // Drops the poll or pending switch of the previous playback before deciding whether to
        // start a new one.
        compositeDisposable.clear()

        val video = currentPlayback.video

        // Only usage "event" together with AssetType.EVENT is polled; anything else returns with
        // nothing subscribed.
        if (!(video.usage == "event" && video.assetType == AssetType.EVENT)) {
            return
        }

        val videoId = video.id

        // Initial delay 0 runs the first check immediately, then every pollPeriodSeconds.
        Observable
            .interval(0, pollPeriodSeconds, TimeUnit.SECONDS)
            .observeOn(appSchedulers.bg3())
            .filter { rxAppEvents.isForegroundOrPip() }
            .flatMapSingle {
                assetManager.getAsset(videoId).onErrorReturn { e ->
                    if (e is ServiceErrorException && e.serviceError.errorCode == "CAT1005") {
                        logger.debug("the channel $videoId was ended or is missing")

                        var dateNow = ShowmaxDate.getDateNow()

                        if (video.validTo != null && dateNow.after(video.validTo))
                            dateNow = video.validTo!!

                        // Posted to the UI scheduler because this handler runs on the background
                        // scheduler.
                        appSchedulers.ui3().scheduleDirect { viewModel?.updateEndTime(dateNow) }
                        throw e
                    } else {
                        // Any other error is logged and replaced by AssetNetwork(id = videoId).
                        logger.errorWithThrowable("error about EVO checking", e)
                        // Returning a value instead of failing keeps one bad lookup from ending
                        // the poll.
                        AssetNetwork(id = videoId)
                    }
                }
            }
            .observeOn(appSchedulers.ui3())
            .doOnNext { network ->
                val next = network.videos?.sortedWith(Comparator { o1: VideoNetwork, o2: VideoNetwork -> compareValues(o2.validTo, o1.validTo) })?.firstOrNull()

                val currentEndAt = next?.validTo
                val endTime = network.endAt

                // No action unless the latest video, its validTo and network.endAt are all
                // present.
                if (next != null && endTime != null && currentEndAt != null) {

                    // The end time only moves later, and a null video.validTo never triggers an
                    // update.
                    if (video.validTo?.before(currentEndAt) == true)
                        viewModel?.updateEndTime(currentEndAt)

                    // A next.id that differs from video.lang starts a switch.
                    if (video.id != next.id) {
                        val validFrom = next.validFrom?.time
                        val now = ShowmaxDate.getNow()

                        if (validFrom != null) {
                            // Each branch clears compositeDisposable before switching, so no
                            // further poll can start a second switch.
                            if (now >= validFrom) {
                                logger.debug("switch to new chanel: ${next.id}")
                                //stop polling
                                compositeDisposable.clear()
                                viewModel?.switchChannel(videoId, next.id, video.assetId)
                            } else {
                                // Example: validFrom 45 s ahead gives 45 < 60, so a switch is
                                // planned for 45000 ms; 90 s ahead is only logged and rechecked on
                                // a later poll.
                                if (TimeUnit.MILLISECONDS.toSeconds(validFrom - now) < 60) {
                                    logger.debug("plan switching to new chanel: ${next.id}")
                                    //stop polling
                                    compositeDisposable.clear()
                                    planChannelSwitch(validFrom - now, videoId, next.id, video.assetId)
                                } else {
                                    logger.debug("new channel is presented, but in the feature")
                                }
                            }
                        }
                    }
                }
            }
            .subscribeOn(appSchedulers.bg3())
            .subscribe(
                {},
                { error -> logger.errorWithThrowable("failed to processing EVO", error) }
            )
            .addTo(compositeDisposable)
    }

    override fun detachViewModel() {
        super.detachViewModel()
        // Stops polling and any planned switch once the view is detached.
        compositeDisposable.clear()
    }

}
