/*
 * Decides how to start playing a catalogue asset and returns a Single that emits an Intent for
 * either the local player or a cast session. For assets that are not trailers, startPlayback first
 * looks for a downloaded copy. If one exists, it either plays it offline straight away or asks the
 * user to watch the download, stream online or close. playOffline and playOnline both pass through
 * mamboJamboValidator.requestAccess first, then switch to the ui3 scheduler before building
 * intents. When a cast device is connected, playOnline also requires the PIN check, and for main
 * content it looks up the recently-watched entry before building a cast intent.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import com.raltemex.app.R
import com.raltemex.app.feature.auth.PinProtection
import com.raltemex.app.feature.auth.PlaybackGate
import com.raltemex.app.feature.cast.lib.CastLauncher
import com.raltemex.app.feature.detail.ui.mobile.dialog.OnCanceledException
import com.raltemex.app.feature.detail.ui.mobile.dialog.RxAlertDialog
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.Ready
import com.raltemex.app.feature.downloads.UiDownload
import com.raltemex.app.feature.player.lib.PlayerIntentFactory
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory
import com.raltemex.app.feature.userLists.lib.RecentlyWatchedModel
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.error.NoInternetException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

/**
 * Keeps no mutable state of its own. Connectivity, cast state and the download store are read on
 * each call, so results depend on the moment each check runs.
 */
class StartPlaybackUseCase(
    private val castConnectionStateProvider: CastConnectionObserver,
    private val recentlyWatched: RecentlyWatchedModel,
    private val playerHelper: PlayerIntentFactory,
    private val castPlayerHelper: CastLauncher,
    private val schedulers: AppSchedulers,
    private val downloadMetadataFactory: DownloadMetadataFactory,
    private val pinProtection: PinProtection,
    private val mamboJamboValidator: PlaybackGate,
    private val connectionTypeInfo: ConnectionTypeInfo,
    private val rxAlertDialogFactory: RxAlertDialog.Factory,
    private val userSessionStore: UserSessionStore
) {
    companion object {
        /**
         * Used only to record a failed download-store lookup in startPlayback.
         */
        private val logger = AppLogger("StartPlaybackUseCase")
    }

    /**
     * Builds the intent only after the gate emits, with the PLAY action and isOffline = true. The
     * gate's emitted value is ignored, and a gate error fails the returned Single.
     */
    private fun playOffline(activity: Activity, asset: AssetNetwork, startFromBeginning: Boolean): Single<Intent> {
        return mamboJamboValidator.requestAccess(
            activity = activity,
            asset = asset,
            action = PlaybackGate.PlaybackAction.PLAY
        )
            .observeOn(schedulers.ui3())
            .map {
                playerHelper.createPlayerIntent(
                    activity,
                    asset,
                    fromStart = startFromBeginning,
                    isOffline = true
                )
            }
    }

    private fun playOnline(
        activity: Activity,
        asset: AssetNetwork,
        isTrailer: Boolean,
        startFromBeginning: Boolean
    ): Single<Intent> {
        // Checked before the gate is requested, so nothing is asked of the gate when the device
        // reports no connection. The caller receives NoInternetException as the Single's error.
        if (connectionTypeInfo.connectionInfo.connectionType == ConnectionType.OFFLINE) {
            return Single.error(NoInternetException())
        }
        val playbackAction = if (isTrailer) PlaybackGate.PlaybackAction.PLAY_TRAILER else PlaybackGate.PlaybackAction.PLAY

        return mamboJamboValidator.requestAccess(
            activity = activity,
            asset = asset,
            action = playbackAction
        )
            .observeOn(schedulers.ui3())
            .flatMap {
                // Cast state is read only after access is granted, so it reflects the state at
                // that moment rather than when playOnline was called.
                if (castConnectionStateProvider.currentState() == CastConnectionObserver.ConnectionState.CONNECTED) {
                    // Any cast intent is built only after this succeeds. A failure here propagates
                    // as the error of the whole chain.
                    pinProtection.ensurePinEntered(asset, activity, false)
                        .flatMap {
                            if (isTrailer) {
                                // Trailers skip the recently-watched lookup and are cast with the
                                // "trailer" label.
                                Single.just(castPlayerHelper.createVideoCastIntent(activity, asset, "trailer"))
                            } else {
                                // The entry fetched for asset.id is passed into the cast intent
                                // together with startFromBeginning.
                                recentlyWatched.fetchEntry(asset.id)
                                    .observeOn(schedulers.ui3())
                                    .map {
                                        castPlayerHelper.createVideoCastIntent(
                                            activity,
                                            asset,
                                            "main",
                                            it,
                                            startFromBeginning
                                        )
                                    }
                            }
                        }
                } else {
                    // videoUsage stays null for main content and becomes "trailer" for trailers.
                    var context: String? = null
                    if (isTrailer) {
                        context = "trailer"
                    }
                    Single.just(
                        playerHelper.createPlayerIntent(
                            activity,
                            asset,
                            videoUsage = context,
                            fromStart = startFromBeginning
                        )
                    )
                }
            }
    }

    /**
     * With showDialog = false, a found download is played offline without asking, but only when
     * not casting. A cast session always shows the dialog.
     */
    fun startPlayback(
        activity: Activity,
        asset: AssetNetwork,
        isTrailer: Boolean = false,
        startFromBeginning: Boolean = false,
        showDialog: Boolean = true
    ): Single<Intent> {
        // Trailers never consult the download store and go straight to playOnline.
        if (!isTrailer) {
            // Any throwable from the lookup is logged and treated as "not downloaded", so playback
            // falls through to streaming online.
            val offlineAsset: UiDownload? = try {
                downloadMetadataFactory.fetchOfflineItem(asset.id)
            } catch (t: Throwable) {
                logger.errorWithThrowable(
                    "failed to find ${asset.id} in the download database",
                    t
                )
                null
            }

            if (offlineAsset != null) {
                // Read once and reused for both the message text and the choice of dialog.
                val isCasting = castConnectionStateProvider.currentState() == CastConnectionObserver.ConnectionState.CONNECTED
                // Builds the message as, for example, "Title", then "size | duration", then a
                // blank line, then one status or cast line, each ending with a newline.
                val messageBody = buildString {
                    append(offlineAsset.title + "\n")
                    append("${offlineAsset.size} | ${offlineAsset.duration}\n")
                    append("\n")
                    if (isCasting) {
                        append(activity.getString(R.string.download_dialog_cast_message))
                        append("\n")
                    } else {
                        if (showDialog) {
                            // A download that was already played shows its own statusText.
                            // Otherwise the generic downloaded message is shown.
                            if ((offlineAsset.state as Ready).wasPlayed) {
                                append(offlineAsset.state.statusText)
                                append("\n")
                            } else {
                                append(activity.getString(R.string.downloads_dialog_downloaded_msg))
                                append("\n")
                            }
                        } else {
                            // buildString is inline, so this return leaves startPlayback itself
                            // and discards the partly built message.
                            return playOffline(activity, asset, startFromBeginning)
                        }
                    }
                }

                // The cast variant uses three numbered buttons and the tag
                // "CastingDownloadedDialog", while the local variant uses positive, negative and
                // neutral buttons with behaviour ids. Both emit a DialogButton that is handled
                // below.
                val dialog = if (isCasting) {
                    rxAlertDialogFactory.create(
                        activity = activity as ComponentActivity,
                        tag = "CastingDownloadedDialog",
                        title = R.string.detail_action_downloaded,
                        message = messageBody,
                        button1 = R.string.download_dialog_cast_watch_download,
                        button2 = R.string.download_dialog_cast_to_screen_online,
                        button3 = R.string.downloads_dialog_close
                    ).show()
                } else {
                    rxAlertDialogFactory.create(
                        activity = activity as ComponentActivity,
                        title = activity.getString(R.string.detail_action_downloaded),
                        messageText = messageBody,
                        positiveRes = R.string.downloads_dialog_watch_download,
                        positiveBehaviorId = "WatchNow",
                        negativeRes = R.string.downloads_dialog_watch_online,
                        negativeBehaviorId = "WatchOnline",
                        neutralRes = R.string.downloads_dialog_close,
                        neutralBehaviorId = "Dismiss"
                    ).show()
                }

                // Positive plays the downloaded copy, negative streams online, anything else cancels.
                return dialog.flatMap {
                    when (it) {
                        RxAlertDialog.DialogButton.POSITIVE -> playOffline(activity, asset, startFromBeginning)
                        // isTrailer is always false in this branch, so online playback here uses
                        // the PLAY action.
                        RxAlertDialog.DialogButton.NEGATIVE -> playOnline(activity, asset, isTrailer, startFromBeginning)
                        else -> Single.error(OnCanceledException())
                    }
                }
            }
        }
        // Reached for trailers, for assets with no download, and when the lookup failed.
        return playOnline(activity, asset, isTrailer, startFromBeginning)
    }
}
