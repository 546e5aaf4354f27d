/*
 * Drives one asset's download button by subscribing to its download state stream, keeping the
 * latest state and reporting each change through a callback. A tap goes through refresh, which
 * picks delete, start, error handling or playback from the stored state. Starting a download stops
 * the state stream, shows a fixed processing state, and resumes observing once the start stream
 * ends. The state subscription and the one-off actions live in separate disposable groups, and
 * dispose clears both and forgets the state.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton

import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ExpiredState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.FailedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.InProgressState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.PausedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ProcessingState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.QueuedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ReadyState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.VerifyingState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.DeleteDownloadUseCase
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.DownloadPlaybackUseCase
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.HandleDownloadErrorUseCase
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.ObserveDownloadStateUseCase
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase.StartDownloadUseCase
import com.raltemex.lib.analytics.constant.ActionSource
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * The constructor is private, so instances come only from the nested Factory.
 */
class DownloadButtonViewModel private constructor(
    private val asset: AssetNetwork,
    private val activity: AppCompatActivity,
    private val startDownloadUseCase: StartDownloadUseCase,
    private val handleDownloadErrorUseCase: HandleDownloadErrorUseCase,
    private val deleteDownloadUseCase: DeleteDownloadUseCase,
    private val observeDownloadStateUseCase: ObserveDownloadStateUseCase,
    private val handleDownloadedAssetUseCase: DownloadPlaybackUseCase,
    private val schedulers: AppSchedulers,
    private val userSessionStore: UserSessionStore,
    private val actionSource: ActionSource,
    private val callback: DownloadStateCallback
) {

    /**
     * Holds the action subscriptions (delete, start, error handling, playback), which only dispose
     * clears.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the state stream subscription, so observe and download can drop it without
     * cancelling actions that are running.
     */
    private val observerDisposables = CompositeDisposable()
    /**
     * Null before the first emission, after dispose, and after a start stream fails or completes;
     * while null, refresh only logs a warning.
     */
    private var downloadState: DownloadState? = null
    /**
     * Built once, so the same instance is shown for every start on this button.
     */
    private val processingState = ProcessingState(
        activity.getString(R.string.detail_action_processing)
    )

    fun observe() {
        // Clearing first keeps a single state subscription when observe is called again, as it is
        // from download's doFinally.
        observerDisposables.clear()
        observeDownloadStateUseCase.observeDownloadState(asset.id)
            .observeOn(schedulers.ui3())
            .subscribeOn(schedulers.sharedBg())
            .subscribe(
                { state ->
                    // keep the processing state and skip unchanged states
                    if (downloadState !is ProcessingState && downloadState != state) {
                        // Two checks: emissions are ignored while the processing state is stored,
                        // and an emission equal to the stored state does not call the callback
                        // again. For example, a stored InProgressState followed by an equal
                        // InProgressState produces no callback.
                        downloadState = state
                        callback.onStateChanged(state)
                    }
                },
                { error -> LOGGER.errorWithThrowable("Error while observing download state", error) }
            )
            .addTo(observerDisposables)
    }

    fun refresh(onId: ((String) -> Unit)?) {
        // The id is passed on before dispatch, even when the stored state leads to no action.
        onId?.invoke(asset.id)
        when (val state = downloadState) {
            // start download
            is DownloadableState -> download()
            // delete download
            is QueuedState,
            is InProgressState,
            is PausedState,
            is VerifyingState -> deleteDownload(state)
            // handle error
            is RecoverableState,
            is FailedState,
            is ExpiredState -> handleDownloadError(state)
            // handle downloaded asset
            is ReadyState -> handleDownloadedAsset(state)
            else -> {
                // Reached for null and for the processing state, because neither matches a branch
                // above.
                LOGGER.warn("T97493 the download button isn't properly loaded $state")
            }
        }
    }

    /**
     * After this no updates arrive until observe is called again.
     */
    fun dispose() {
        disposables.clear()
        observerDisposables.clear()
        downloadState = null
    }

    fun deleteDownload(downloadState: DownloadState) {
        // Acts on the state passed in, which refresh takes from the stored state. Success is
        // ignored, because the new state comes through the observe stream.
        deleteDownloadUseCase.execute(activity, downloadState)
            .subscribeOn(schedulers.ui3())
            .observeOn(schedulers.ui3())
            .subscribe(
                { },
                { error -> LOGGER.errorWithThrowable("Error while deleting download", error) }
            )
            .addTo(disposables)
    }

    fun download() {
        // The processing state is stored and sent to the callback on the calling thread before
        // anything else, so the button changes at once. Clearing the observer then stops the state
        // stream from replacing it during the start.
        downloadState = processingState
        callback.onStateChanged(processingState)
        observerDisposables.clear()

        startDownloadUseCase.execute(asset, activity, actionSource)
            .observeOn(schedulers.ui3())
            .doFinally { observe() }
            .subscribe(
                { state ->
                    downloadState = state
                    // While the observer is cleared, this is the only path that updates the
                    // button.
                    callback.onStateChanged(state)
                },
                { error ->
                    LOGGER.errorWithThrowable("Error while starting download", error)
                    // Resetting to null lets the first emission after the re-subscription in
                    // doFinally pass the filter in observe.
                    downloadState = null
                },
                {
                    LOGGER.info("download was canceled from the stream ${asset.id}")
                    // Same reset as on error, so the next observed state is reported even if it
                    // equals the last one.
                    downloadState = null
                }
            )
            .addTo(disposables)
    }

    fun handleDownloadError(state: DownloadState) {
        // Only subscribeOn is set, and success is ignored.
        handleDownloadErrorUseCase.execute(activity, state)
            .subscribeOn(schedulers.ui3())
            .subscribe(
                { },
                { error -> LOGGER.errorWithThrowable("Error while handling download error", error) }
            )
            .addTo(disposables)
    }

    fun handleDownloadedAsset(state: ReadyState) {
        // When there is no access token, playback is skipped and only an error is logged.
        if (userSessionStore.current.hasNoAccessToken()) {
            LOGGER.error("user is anonymous")
            return
        }
        handleDownloadedAssetUseCase.execute(asset, activity)
            .subscribeOn(schedulers.ui3())
            .subscribe(
                { },
                { error -> LOGGER.errorWithThrowable("Error while handling downloaded asset", error) }
            )
            .addTo(disposables)
    }

    /**
     * Observed states arrive on the ui3 scheduler. The processing state from download arrives on
     * whatever thread called download.
     */
    interface DownloadStateCallback {
        fun onStateChanged(state: DownloadState)
    }

    companion object {
        private val LOGGER = AppLogger("DownloadButtonViewModel")
    }

    /**
     * Holds the dependencies shared by all buttons, and create adds the asset, activity, action
     * source and callback for one button.
     */
    class Factory(
        private val startDownloadUseCase: StartDownloadUseCase,
        private val handleDownloadErrorUseCase: HandleDownloadErrorUseCase,
        private val deleteDownloadUseCase: DeleteDownloadUseCase,
        private val observeDownloadStateUseCase: ObserveDownloadStateUseCase,
        private val handleDownloadedAssetUseCase: DownloadPlaybackUseCase,
        private val schedulers: AppSchedulers,
        private val userSessionStore: UserSessionStore
    ) {
        fun create(
            asset: AssetNetwork,
            activity: AppCompatActivity,
            actionSource: ActionSource,
            callback: DownloadStateCallback
        ) = DownloadButtonViewModel(
            asset,
            activity,
            startDownloadUseCase,
            handleDownloadErrorUseCase,
            deleteDownloadUseCase,
            observeDownloadStateUseCase,
            handleDownloadedAssetUseCase,
            schedulers,
            userSessionStore,
            actionSource,
            callback
        )
    }
}
