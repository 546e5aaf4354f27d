/*
 * Reacts to player errors by choosing, per cause and playback mode, whether to restart playback
 * with a record of failed streams, exit, or show an error dialog. bind registers listeners on the
 * PlayerController that keep a position, a prepare-time duration, a CDN hostname and a restart
 * counter in fields. The error listener reads these fields and calls handleRestart,
 * reportPlaybackError or observeErrorResult. bindPlayback and detachViewModel reset the position
 * fields, so each new playback starts with them at zero. Restarts and reports go through the view
 * model, while visibility checks and dialogs go through the view.
 */
package com.raltemex.lib.singleplayer.plugin.error

import android.media.MediaCodec
import android.media.MediaDrm
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.decoder.DecoderException
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.KeysExpiredException
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.DeviceInfo
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.error.ServiceErrorException
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.singleplayer.PlayerErrorResolver.PlayerErrorAction
import com.raltemex.lib.singleplayer.entity.AlreadyFailedStreams
import com.raltemex.lib.singleplayer.entity.CurrentPlayback
import com.raltemex.lib.singleplayer.entity.DownloadItem
import com.raltemex.lib.singleplayer.entity.PlaybackMode
import com.raltemex.lib.singleplayer.exceptions.KeyRequestException
import com.raltemex.lib.singleplayer.exceptions.ManyDrmErrorsException
import com.raltemex.lib.singleplayer.exoPlayer.PlayerController
import com.raltemex.lib.singleplayer.plugin.lib.ViewPlaybackPlugin
import com.raltemex.lib.utils.DrmFallbackHelper
import com.raltemex.lib.utils.PictureInPictureMode
import java.util.concurrent.TimeUnit

class PlaybackErrorPlugin(
    private val drmFallbackHelper: DrmFallbackHelper,
    private val schedulers: AppSchedulers,
    private val abTestsProvider: AbTestsProvider,
    private val errorCodeMapper: ErrorMapper,
    private val deviceInfo: DeviceInfo,
    private val pictureInPictureMode: PictureInPictureMode
) :
    ViewPlaybackPlugin<ErrorView, ErrorViewModel>() {

    companion object {
        private val LOG = AppLogger("ErrorPlugin")
    }

    /**
     * Updated on prepare and on player ready. It is reported in seconds and compared with
     * lastSeenPositionMs by the near-end check.
     */
    private var positionMs: Long = 0
    /**
     * Holds the value of getDurationMs read in onPrepared. Zero means unknown and turns the
     * near-end check off.
     */
    private var lastSeenPositionMs: Long = 0
    private var contentId: String? = null
    /**
     * Sent with every error report. It is set from a StreamingItem's remoteId for each playback
     * and replaced on each language change.
     */
    private var cdnHostname: String? = null
    /**
     * Counts restarts made by the event/backup retry step. Once it has reached 5, further restarts
     * of that kind are refused.
     */
    private var restartAttempts = 0

    @Suppress("LongMethod", "ComplexMethod")
    override fun bind(player: PlayerController, playbackType: PlaybackMode, viewModel: ErrorViewModel) {
        super.bind(player, playbackType, viewModel)

        player.listeners.addPrepareListener(
            object : PlayerController.PrepareListener {
                public override fun onPrepared() {
                    lastSeenPositionMs = player.getDurationMs()
                    positionMs = player.getCurrentPosition()
                    // Because the counter is reset here, the limit only counts failures without a
                    // successful prepare in between.
                    restartAttempts = 0
                }
            }
        )

        player.listeners.addPlayerListener(
            object : PlayerController.PlayerListener {
                public override fun onPlayerReady(player: PlayerController) {
                    positionMs = player.getCurrentPosition()
                }
            }
        )

        player.listeners.addFormatListener(
            object : PlayerController.FormatListener {
                override fun onLanguageChanged(cdnHostname: String) {
                    // The label is needed because the parameter shadows the field of the same
                    // name.
                    this@PlaybackErrorPlugin.cdnHostname = cdnHostname
                }

                override fun onFormatChanged(audio: Format) {
                    // no-op
                }

                override fun onFormatSelected(video: Format) {
                    // no-op
                }
            }
        )

        player.listeners.addErrorListener(
            object : PlayerController.ErrorListener {
                public override fun onPlaybackError(playbackException: PlaybackException) {
                    LOG.errorWithThrowable("something went wrong in player", playbackException)

                    val cause: Throwable = playbackException.cause!!

                    // A timeout while a view exists but is hidden is only logged and otherwise
                    // ignored. With no view at all, handling continues as usual.
                    if (cause is ExoTimeoutException) {
                        val errorView = view
                        if (errorView != null && !errorView.isVisible) {
                            LOG.errorWithThrowable(
                                "T92233 something produced timeout on exot thread",
                                cause
                            )
                            return
                        }
                    }

                    val cryptoException = cause as? MediaCodec.CryptoException
                    // -1 marks a cause that is not a CryptoException and keeps it out of the
                    // output-protection threshold test below.
                    val errorCode = cryptoException?.errorCode ?: -1

                    // any crypto error while streaming, or an output protection (or later) error code
                    var isHdcpError = false
                    if (errorCode >= MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION ||
                        (cause is MediaCodec.CryptoException && playbackType != PlaybackMode.OFFLINE)
                    ) {
                        isHdcpError = true
                    }
                    if (isHdcpError) {
                        LOG.debugWithThrowable("invalidating the HDCP status", cause)
                        // This runs before any branching, so every HDCP-flagged error updates the
                        // helper whether or not a restart follows.
                        drmFallbackHelper.invalidHdcpStatus()
                    }

                    // An output-protection failure on that device model, or while the view is
                    // hidden, is treated as a lost display. It is reported as fatal without UI and
                    // the screen closes instead of restarting.
                    if (isHdcpError &&
                        errorCode == MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION &&
                        (deviceInfo.model == "HP4411" || view?.isVisible == false)
                    ) {
                        LOG.warnWithThrowable("the device has probably disconnected display", cause)
                        reportPlaybackError(playbackException, false, true)
                        view?.finish()
                        return
                    }

                    // True when one of the branches below has already called handleRestart, which
                    // makes the later retry step skip.
                    @Suppress("RedundantIf")
                    val performRestart = if (playbackType == PlaybackMode.OFFLINE && (isHdcpError || cause is DecoderException)) {
                        // Offline HDCP or decoder failures get one restart. A playback already
                        // marked isRestarted goes to the dialog path instead.
                        if (currentPlayback.isRestarted) {
                            false // prevent infinite loop
                        } else {
                            LOG.warn("Trying restart offline playback...")
                            val streams = AlreadyFailedStreams(
                                originError = playbackException,
                                originErrorCode = errorCodeMapper.getFor(playbackException, currentPlayback).code
                            )
                            handleRestart(streams)
                            true
                        }
                    } else if (cause is MediaCodecDecoderException) {
                        val asset = currentPlayback.playback.asset

                        // A restart is refused only when this playback is already a restart and
                        // its asset is missing or has decoderFailed set. For example, a restarted
                        // playback whose asset has decoderFailed false still restarts, now with
                        // decoderFailed = true in the streams.
                        if (!(asset != null && !asset.decoderFailed) && currentPlayback.isRestarted) {
                            // prevent infinite loops
                            false
                        } else {
                            LOG.warn("Trying restart playback and disabling next-gen codecs in next restarted playback")

                            val streams = AlreadyFailedStreams(
                                originError = playbackException,
                                originErrorCode = errorCodeMapper.getFor(playbackException, currentPlayback).code,
                                decoderFailed = true
                            )
                            handleRestart(streams)
                            true
                        }
                    } else {
                        val isDrmSessionError = cause is DrmSession.DrmSessionException
                        // The else branch makes isDrmError true for any HDCP error, for
                        // UnsupportedDrmException or MediaDrmStateException outside offline mode,
                        // and for a DrmSessionException outside offline mode whose cause is not a
                        // KeyRequestException. Every other cause is tested only against the
                        // service error code.
                        val isDrmError = if (!isHdcpError &&
                            (cause !is UnsupportedDrmException && cause !is MediaDrm.MediaDrmStateException ||
                                playbackType == PlaybackMode.OFFLINE) &&
                            (!isDrmSessionError || playbackType == PlaybackMode.OFFLINE ||
                                cause.cause is KeyRequestException)
                        ) {
                            // a DRM session failing with the service error LIC1033 is handled as a DRM error too
                            val serviceError = cause.cause?.cause as? ServiceErrorException
                            // The service error is looked for two levels below the session
                            // exception. Any other nesting yields null and leaves isDrmError
                            // false.
                            val errorCodeStr = serviceError?.serviceError?.errorCode
                            isDrmSessionError && errorCodeStr == "LIC1033"
                        } else {
                            true
                        }

                        if (isDrmError) {
                            // The helper records each DRM error. Once hasManyErrors reports true,
                            // no restart is tried and the error falls through to the retry step
                            // and then the dialog.
                            drmFallbackHelper.handleDrmError()

                            if (drmFallbackHelper.hasManyErrors()) {
                                LOG.errorWithThrowable(
                                    "Many DRM errors...",
                                    ManyDrmErrorsException(cause)
                                )
                                false
                            } else {
                                LOG.warnWithThrowable("Trying less secure level...", cause)

                                val streams = AlreadyFailedStreams(
                                    originError = playbackException,
                                    originErrorCode = errorCodeMapper.getFor(playbackException, currentPlayback).code
                                )
                                handleRestart(streams)
                                true
                            }
                        } else if (cause is KeysExpiredException && playbackType == PlaybackMode.STREAMING) {
                            // Expired keys while streaming end playback with a fatal report, with
                            // no restart or dialog.
                            reportPlaybackError(playbackException, false, true)
                            viewModel.exitPlayback()
                            return
                        } else if ((cause is ExoPlaybackException) ||
                            playbackType == PlaybackMode.OFFLINE && cause is FileDataSource.FileDataSourceException
                        ) {
                            // Both values must be non-zero. A reset from bindPlayback or
                            // detachViewModel skips this check, and the error goes on to the
                            // dialog path.
                            if (lastSeenPositionMs != 0L && positionMs != 0L) {
                                val diff = lastSeenPositionMs - positionMs
                                // allow up to 30 seconds difference between last determined durationMs
                                // and last playback position; if there is a difference larger than
                                // 30s in this condition - fail
                                val isDiffLowerThanGap = diff in 0..30_000
                                var isCrash = false
                                var isInternalError = false
                                // Both the cause and its own cause are checked, so a response-code
                                // error wrapped one level deep also counts.
                                if (cause.cause is HttpDataSource.InvalidResponseCodeException ||
                                    cause is HttpDataSource.InvalidResponseCodeException
                                ) {
                                    isCrash = true
                                }
                                if (cause.cause is ArrayIndexOutOfBoundsException || cause is ArrayIndexOutOfBoundsException) {
                                    isInternalError = true
                                }
                                // Example: with a duration of 600_000 ms and a position of 585_000
                                // ms, diff is 15_000. An HTTP response-code error, an
                                // ArrayIndexOutOfBoundsException or any offline failure then exits
                                // playback. A position past the duration gives a negative diff and
                                // no exit.
                                if (isDiffLowerThanGap &&
                                    (isCrash || isInternalError || playbackType == PlaybackMode.OFFLINE)
                                ) {
                                    reportPlaybackError(playbackException, false, true)
                                    viewModel.exitPlayback()
                                    return
                                }
                            }
                            false
                        } else {
                            false
                        }
                    }

                    // This is a second chance when no branch has restarted. Event videos, or HTTP
                    // data source errors while backup streams are enabled, are restarted with
                    // every known stream URL.
                    val willRetryBehindLive = run {
                        if (!performRestart) {
                            if (currentPlayback.video.usage == "event" ||
                                abTestsProvider.isBackupStreamEnabled && cause is HttpDataSource.HttpDataSourceException
                            ) {
                                // The post-increment compares the old count, so counts 0 to 4
                                // allow five restarts. The sixth failure without an intervening
                                // prepare goes to the dialog.
                                if (restartAttempts++ >= 5) {
                                    LOG.error("Too much attempts to restart playback ${currentPlayback.video.id}")
                                    false
                                } else {
                                    LOG.warn("Trying restart playback...")

                                    val playback = currentPlayback.playback
                                    // Asset URLs followed by the playback URI form the backup
                                    // list. With no asset or no URL list, the list is empty and
                                    // does not contain just the URI.
                                    val backupStreams = playback.asset?.urls?.plus(playback.uri)
                                        ?: emptyList()
                                    val streams = AlreadyFailedStreams(
                                        backupStreams,
                                        playbackException,
                                        errorCodeMapper.getFor(playbackException, currentPlayback).code
                                    )
                                    handleRestart(streams)
                                    true
                                }
                            } else {
                                false
                            }
                        } else {
                            true
                        }
                    }

                    // Errors that led to no restart are reported as non-fatal without UI, then
                    // shown in the view's error dialog, whose answer decides what happens next.
                    if (!willRetryBehindLive) {
                        reportPlaybackError(playbackException, false, false)
                        observeErrorResult(playbackException, currentPlayback)
                    }
                }
            }
        )
    }

    override fun bindPlayback(player: PlayerController, currentPlayback: CurrentPlayback) {
        super.bindPlayback(player, currentPlayback)
        // Position and duration stay zero until onPrepared fills them, which keeps the near-end
        // check off for errors raised before preparation.
        positionMs = 0
        lastSeenPositionMs = 0
        contentId = currentPlayback.video.id
        // Items that are not streaming leave the hostname null until a language change supplies
        // one.
        cdnHostname = (currentPlayback.playback as? DownloadItem.StreamingItem)?.remoteId
    }

    override fun detachViewModel() {
        super.detachViewModel()
        // Clearing both values stops a detached session's numbers from feeding a later near-end
        // check.
        lastSeenPositionMs = 0
        positionMs = 0
    }

    private fun reportPlaybackError(
        error: PlaybackException,
        hasUi: Boolean,
        isFatal: Boolean
    ) {
        val video = currentPlayback.video
        // Does nothing when no view model is attached. The position is truncated to seconds, so
        // 95_900 ms becomes 95.
        viewModel?.showPlaybackError(
            error,
            currentPlayback,
            video.id,
            currentPlayback.playback.type,
            video,
            video.lang.iso6393,
            video.usage,
            TimeUnit.MILLISECONDS.toSeconds(positionMs),
            hasUi,
            cdnHostname,
            isFatal
        )
    }

    private fun handleRestart(streams: AlreadyFailedStreams?) {
        // Elvis binds tighter than ||, so a missing view counts as hidden unless
        // picture-in-picture is enabled.
        val hasUi = view?.isVisible ?: false || pictureInPictureMode.isEnabled

        // A null argument, as passed for the dialog's restart answer, skips the report. Otherwise
        // the report is fatal exactly when no UI can host the restart.
        streams?.let {
            reportPlaybackError(it.originError, hasUi, !hasUi)
        }

        if (hasUi) {
            val video = currentPlayback.video
            viewModel?.restartWithPlayback(
                video.id,
                video.lang.iso6393,
                video.usage,
                video.assetType.slug,
                currentPlayback.playback.type,
                streams
            )
        } else {
            // Without visible UI or picture-in-picture, the view is closed instead of restarting.
            LOG.warn("the playback will not be restarted because the activity is not visible ${streams?.originErrorCode}")
            view?.finish()
        }
    }

    fun observeErrorResult(exception: Throwable, currentPlayback: CurrentPlayback?) {
        // With no view attached nothing is shown and no action follows. Results are handled on the
        // ui3 scheduler, where the view calls below run.
        view?.showError(exception, currentPlayback)
            ?.observeOn(schedulers.ui3())
            ?.subscribe(
                { response ->
                    when (response) {
                        PlayerErrorAction.PLAYER_RESTART_REQUIRED -> {
                            // Null streams mean this restart is not reported a second time.
                            handleRestart(null)
                        }
                        PlayerErrorAction.PLAYER_EXIT_REQUIRED -> {
                            view?.showFatalError()
                        }
                        else -> {
                            // no-op
                        }
                    }
                },
                {
                    // A failing dialog Single is treated like an exit request.
                    view?.showFatalError()
                }
            )
    }
}
