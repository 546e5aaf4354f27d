/*
 * Drives the downloads screen. It turns the grouped download list, plus the remaining-download
 * count, into view state. For a single series it shows only that series' episodes and no count. It
 * also tracks selection mode and analytics, and opens a dialog or bottom sheet matched to an
 * item's state when the item is tapped. onCreate must run before anything else, because it sets
 * the lateinit downloads handle and reads the series id from the arguments. Each onViewAttached
 * then creates analytics, syncs and restarts the subscription. Dialog buttons call back into
 * removeDownload, recoverDownload, playOfflineDownload or the view's resume.
 */
package com.raltemex.app.feature.downloads

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.raltemex.app.R
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.QueuedForWifiBottomSheet
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.QueuedForWifiBottomSheet.QueuedForWifiAction
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.bottomsheet.WaitingForNetworkBottomSheet
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ExpiredState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.FailedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.InProgressState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.PausedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.QueuedState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.ReadyState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.VerifyingState
import com.raltemex.app.feature.downloads.v3.DownloadGroups
import com.raltemex.app.feature.feedback.analytics.FeedbackAnalytics
import com.raltemex.app.feature.player.lib.metadata.factory.DownloadMetadataFactory
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.downloader.DownloadFilePauseReason
import com.raltemex.lib.info.ConnectionType
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.repository.network.client.ApiUrls
import com.raltemex.lib.rx.scheduler.AppSchedulers
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Serves both the top-level list and a per-series list; which one is decided by whether onCreate
 * finds a series id in the arguments.
 */
class DownloadsViewModel(
    private val downloadsToolkit: DownloadsToolkit,
    private val schedulers: AppSchedulers,
    private val downloadMetadataFactory: DownloadMetadataFactory,
    private val startPlayback: PlaybackStarter,
    private val analyticsFactory: DownloadAnalytics.Factory,
    private val errorDialogAnalyticsFactory: FeedbackAnalytics.Factory,
    private val downloadList: DownloadGroups,
    private val baseDialogBuilderFactory: DialogBuilder.BuilderFactory,
    private val userSessionStore: UserSessionStore,
    private val newDownloadsTutorialShown: DownloadsManager,
    private val connectionTypeInfo: ConnectionTypeInfo,
    apiUrls: ApiUrls
) : ViewBoundViewModel<DownloadsView>(), ViewMarker {

    /**
     * Assigned in onCreate from the toolkit's generic API; used by syncDownloads, recoverDownload
     * and removeDownload, so those throw if called before onCreate.
     */
    private lateinit var downloads: Downloads

    private var dialogAnalytics: FeedbackAnalytics? = null
    /**
     * Set on each onViewAttached, so every track or on call made before the first attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analytics: DownloadAnalytics

    /**
     * Null means the top-level list; a value means the series episode list. It decides which
     * stream loads and whether the shared companion flag is read or written.
     */
    private var tvSeriesId: String? = null
    /**
     * Stays null until the first combined emission, and always null on series screens, because
     * loadTvSeriesDownloads never sets it.
     */
    private var remainingDownloads: Int? = null
    private var selectionMode = false
    /**
     * The last list received, kept so setSelectionMode can redraw at once without waiting for a
     * new emission.
     */
    var currentDownloads = emptyList<UiDownload>()

    fun isSelecting(): Boolean {
        return selectionMode
    }

    fun shouldShowTutorial(): Boolean {
        return newDownloadsTutorialShown.isTutorialComplete
    }

    private val disposables = CompositeDisposable()

    /**
     * Built once at construction by appending catalogue, artwork and coverwall-image-redirect
     * after the API base path, with type=mobile as the query.
     */
    val artworkUrl: String = apiUrls.apiUrl.newBuilder()
        .addPathSegment("catalogue")
        .addPathSegment("artwork")
        .addPathSegment("coverwall-image-redirect")
        .addQueryParameter("type", "mobile")
        .build()
        .toString()

    fun loadDownloads() {
        // combineLatest emits nothing until both sources have emitted once, then pairs each new
        // emission with the latest value of the other. distinctUntilChanged stops a repeated
        // identical count from causing a redraw.
        disposables += Flowables.combineLatest(
            downloadList.observeGroupedDownloads().subscribeOn(schedulers.bg3()),
            downloadsToolkit.repoApi().getRemainingDownloads().distinctUntilChanged()
        )
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = DownloadListErrorHandler,
                onNext = { (downloads, remainingDownloads) ->
                    currentDownloads = downloads
                    this.remainingDownloads = remainingDownloads
                    updateViewState(downloads, remainingDownloads)
                }
            )
    }

    fun loadTvSeriesDownloads(tvSeriesId: String) {
        // The series list has no download count, so null is passed as the remaining count.
        disposables += downloadList
            .observeGroupedDownloads(tvSeriesId)
            .subscribeOn(schedulers.bg3())
            .observeOn(schedulers.ui3())
            .subscribeBy(
                onError = EpisodeListErrorHandler,
                onNext = { episodes ->
                    currentDownloads = episodes
                    updateViewState(currentDownloads, null)
                }
            )
    }

    fun setSelectionMode(selectionMode: Boolean) {
        // The early return means analytics fire only on a real change and no redundant redraw
        // happens.
        if (selectionMode == this.selectionMode) return

        this.selectionMode = selectionMode
        // Only the top-level list writes the companion flag; series screens leave it untouched.
        if (tvSeriesId == null) listShown = selectionMode
        when (selectionMode) {
            true -> analytics.onSelectionModeEnabled()
            false -> analytics.onSelectionModeDisabled()
        }

        // Redraws from the cached fields with the new flag; nothing is drawn while no view is
        // attached.
        view?.showDownloads(currentDownloads, remainingDownloads, this.selectionMode)
    }

    override fun onViewAttached(view: DownloadsView) {
        super.onViewAttached(view)

        // Falls back to "Downloads" when the view gives no user id or no view is present.
        analytics = analyticsFactory.create(this.view?.getCurrentUserId() ?: "Downloads")
        syncDownloads()
        // Clearing before loading disposes the previous subscription on reattach, so streams do
        // not pile up. clear, unlike dispose, leaves the composite usable for the new
        // subscription.
        disposables.clear()
        tvSeriesId?.let {
            loadTvSeriesDownloads(it)
        } ?: run {
            loadDownloads()
        }
    }

    fun trackPrimaryAction() {
        analytics.trackPrimaryAction()
    }

    fun trackSecondaryAction() {
        analytics.trackSecondaryAction()
    }

    fun trackTertiaryAction() {
        analytics.trackTertiaryAction()
    }

    fun trackEvent() {
        analytics.trackEvent()
    }

    fun restoreSelectionMode() {
        // Series screens skip this. The top-level list reapplies the stored flag, which is a no-op
        // when it already matches.
        tvSeriesId?.let { return }

        setSelectionMode(listShown)
    }

    fun markTutorialShown() {
        newDownloadsTutorialShown.isTutorialComplete = true
    }

    fun onSelectionCountChanged(
        oldSelectionCount: Int,
        newSelectionCount: Int
    ) {
        // Only growth to exactly 1 or 2 selected fires an event: going from 2 to 3 fires nothing,
        // while going from 3 to 2 fires onItemDeselected.
        if (newSelectionCount > oldSelectionCount) {
            when (newSelectionCount) {
                1 -> analytics.onFirstItemSelected()
                2 -> analytics.onSecondItemSelected()
            }
        }

        if (newSelectionCount < oldSelectionCount) {
            analytics.onItemDeselected()
        }

        // Reaching exactly two selected items, by adding or removing, marks the tutorial as done.
        if (newSelectionCount == 2) {
            markTutorialShown()
        }
    }

    fun trackSelectionEnd() {
        analytics.trackSelectionEnd()
    }

    fun recoverDownload(download: UiDownload) {
        downloads.recover(download.downloadId)

        analytics.onDownloadRecovered(download.assetId)
    }

    fun removeDownload(download: UiDownload) {
        // A grouped entry carries its episode ids, and each one is removed on its own. For
        // example, three ids give three remove calls and downloadId is not used; an empty list
        // falls back to downloadId.
        if (download.listOfDownloadedEpisodeIds.isNotEmpty()) {
            download.listOfDownloadedEpisodeIds.forEach { episodeId ->
                downloads.remove(episodeId)
            }
        } else {
            downloads.remove(download.downloadId)
        }
    }

    fun updateViewState(downloads: List<UiDownload>, remainingDownloads: Int?) {
        // An empty list while selecting leaves selection mode. setSelectionMode then draws from
        // the fields, which both loaders set just before calling here, instead of from these
        // arguments.
        if (downloads.isEmpty() && selectionMode) {
            setSelectionMode(false)
        } else {
            if (downloads.isNotEmpty()) {
                // Any non-empty list counts as the tutorial having been seen.
                markTutorialShown()
            }
            view?.showDownloads(downloads, remainingDownloads, selectionMode)
        }
    }

    fun playOfflineDownload(activity: Activity, download: UiDownload) {
        val assetId = download.assetId

        // A thrown exception is turned into null, so both a failure and a missing result take the
        // same log-and-return path: no playback and no analytics event.
        val metadata = try {
            downloadMetadataFactory.fetchAssetNetwork(assetId)
        } catch (throwable: Throwable) {
            logger.errorWithThrowable("failed to load download metadata", throwable)
            null
        }

        if (metadata == null) {
            logger.error("failed to get asset metadata for offline playback ${download.downloadId}")
            return
        }

        // fromStart = false passes playback the instruction not to force a restart from the
        // beginning.
        startPlayback.startPlaybackWithOptions(
            activity,
            metadata,
            fromStart = false
        )

        analytics.onOfflinePlaybackStarted(assetId)
    }

    /**
     * Builds the dialog text: the title line, then lines chosen by state. For example, a queued
     * item gives "title\nsize | duration\n\nqueued text\n". Any state not matched below yields
     * only the title line.
     */
    fun buildDialogMessage(activity: Activity, download: UiDownload): String {
        return with(download) {
            buildString {
                append("$title\n")

                when (val downloadState = state) {
                    is ExpiredState -> {
                        // Expired adds two newlines here, and the next line adds one more, so two
                        // blank lines separate size from the expiry message.
                        append("$size | $duration\n\n")
                        append("\n")
                        append("${downloadState.expiredMessage}\n")
                    }

                    is FailedState -> {
                        // Failed and recoverable states show the error instead of size and
                        // duration.
                        append("${downloadState.error}\n")
                        append("\n")
                        append("${activity.getString(R.string.downloads_dialog_failed_msg)}\n")
                    }

                    is RecoverableState -> {
                        append("${downloadState.error}\n")
                        append("\n")
                        append("${activity.getString(R.string.downloads_dialog_recoverable_msg)}\n")
                    }

                    is InProgressState, is VerifyingState -> {
                        append("$size | $duration\n")
                        append("\n")
                        append("${downloadState.statusText}\n")
                    }

                    is PausedState -> {
                        append("$size | $duration\n")
                        append("\n")
                        append("${downloadState.statusText}\n")
                    }

                    is QueuedState -> {
                        append("$size | $duration\n")
                        append("\n")
                        append("${activity.getString(R.string.downloads_dialog_queued_msg)}\n")
                    }

                    is ReadyState -> {
                        append("$size | $duration\n")
                        append("\n")
                        // A ready item that was already played ends after the size line, with no
                        // trailing message.
                        if (!downloadState.wasPlayed) {
                            append("${activity.getString(R.string.downloads_dialog_downloaded_msg)}\n")
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    fun isFreeUser(): Boolean {
        // A paid subscription that is not a full one makes both isFreeUser and isPremiumUser
        // return false.
        return !userSessionStore.getCurrent().isPaidSubscription()
    }

    fun isPremiumUser(): Boolean {
        return userSessionStore.getCurrent().isFullSubscription()
    }

    fun showDownloadDialog(activity: FragmentActivity, download: UiDownload) {
        // Anonymous users get no dialog and no click event, because the return comes before the
        // analytics call.
        if (userSessionStore.getCurrent().hasNoAccessToken()) {
            logger.warn("the user is anonymous")
            return
        }
        analytics.onDownloadClicked(download.assetId)
        // Every branch offers delete or cancel and close. The positive button differs by state,
        // and each button carries a behavior id string.
        when (val state = download.state) {
            is ExpiredState -> {
                baseDialogBuilderFactory.create(activity, "DownloadExpiredDialog")
                    .setTitleRes(R.string.downloads_dialog_download_expired_title)
                    .setMessage(buildDialogMessage(activity, download))
                    .setNegativeTextRes(R.string.downloads_dialog_delete)
                    .setNegativeListener { _, _ -> removeDownload(download) }
                    .setNegativeBehaviorId("Remove")
                    .setNeutralTextRes(R.string.downloads_dialog_close)
                    .setNeutralBehaviorId("Dismiss")
                    .build()
                    .show()
            }

            is FailedState, is RecoverableState -> {
                val builder = baseDialogBuilderFactory
                    .create(activity, "DownloadErrorDialog")
                    .setTitleRes(R.string.downloads_dialog_download_failed_title)
                    .setMessage(buildDialogMessage(activity, download))
                    .setNegativeTextRes(R.string.downloads_dialog_delete)
                    .setNegativeListener { _, _ -> removeDownload(download) }
                    .setNegativeBehaviorId("Cancel")
                    .setNeutralTextRes(R.string.downloads_dialog_close)
                    .setNeutralBehaviorId("Dismiss")

                // Only a recoverable download gets a download-again button wired to
                // recoverDownload; a failed one offers just delete and close.
                if (download.state is RecoverableState) {
                    builder.setPositiveTextRes(R.string.downloads_dialog_download_again)
                        .setPositiveListener { _, _ -> recoverDownload(download) }
                }

                builder.setPositiveBehaviorId("Download").build().show()
            }

            is InProgressState, is VerifyingState -> {
                baseDialogBuilderFactory.create(activity, "DownloadInProgressDialog")
                    .setTitleRes(R.string.downloads_dialog_download_in_progress_title)
                    .setMessage(buildDialogMessage(activity, download))
                    .setNegativeTextRes(R.string.downloads_dialog_delete)
                    .setNegativeListener { _, _ -> removeDownload(download) }
                    .setNegativeBehaviorId("Cancel")
                    .setNeutralTextRes(R.string.downloads_dialog_close)
                    .setNeutralBehaviorId("Dismiss")
                    .build()
                    .show()
            }

            is PausedState -> {
                // Reason 2 always waits for the network; reason 3 does so only while offline
                when (state.pauseReasonType) {
                    DownloadFilePauseReason.QUEUED_FOR_WIFI -> {
                        if (connectionTypeInfo.getConnectionInfo().connectionType == ConnectionType.OFFLINE) {
                            showWaitingForNetworkSheet(activity, this, download)
                        } else {
                            // The primary action opens settings and the secondary one removes the
                            // download; any other action does nothing.
                            val waitingForWifiSheet =
                                QueuedForWifiBottomSheet.newInstance(true)

                            waitingForWifiSheet.showWithResult(
                                activity.supportFragmentManager,
                                "QueuedForWifiBottomSheet",
                                listener = { action ->
                                    when (action) {
                                        QueuedForWifiAction.PRIMARY_ACTION -> {
                                            activity.startActivity(SettingsActivity.createIntent(activity))
                                        }

                                        QueuedForWifiAction.SECONDARY_ACTION -> {
                                            removeDownload(download)
                                        }

                                        else -> {}
                                    }
                                }
                            )
                        }
                    }

                    DownloadFilePauseReason.WAITING_FOR_NETWORK -> {
                        showWaitingForNetworkSheet(activity, this, download)
                    }

                    else -> {
                        // Every remaining pause reason falls through to this generic paused
                        // dialog.
                        val builder = baseDialogBuilderFactory
                            .create(activity, "PausedDownloadDialog")
                            .setTitleRes(R.string.downloads_dialog_download_paused_title)
                            .setMessage(buildDialogMessage(activity, download))
                            .setNegativeTextRes(R.string.downloads_dialog_cancel_action)
                            .setNegativeListener { _, _ -> removeDownload(download) }
                            .setNegativeBehaviorId("Cancel")
                            .setNeutralTextRes(R.string.downloads_dialog_close)
                            .setNeutralBehaviorId("Dismiss")

                        // Only reason 4 offers a resume button
                        if (state.pauseReasonType == DownloadFilePauseReason.PAUSED_BY_USER) {
                            // The resume button goes through the view and resumes all downloads,
                            // not only this one; it does nothing while no view is attached.
                            builder
                                .setPositiveTextRes(R.string.downloads_dialog_resume)
                                .setPositiveListener { _, _ -> view?.resumeAllDownloads() }
                        }

                        builder.setPositiveBehaviorId("Resume").build().show()
                    }
                }
            }

            is QueuedState -> {
                baseDialogBuilderFactory.create(activity, "DownloadQueuedAssetDialog")
                    .setTitleRes(R.string.downloads_dialog_download_queued_title)
                    .setMessage(buildDialogMessage(activity, download))
                    .setNegativeTextRes(R.string.downloads_dialog_cancel_action)
                    .setNegativeListener { _, _ -> removeDownload(download) }
                    .setNegativeBehaviorId("Cancel")
                    .setNeutralTextRes(R.string.downloads_dialog_close)
                    .setNeutralBehaviorId("Dismiss")
                    .build()
                    .show()
            }

            is ReadyState -> {
                // Whether the item was played chooses only the button label; both labels start
                // offline playback.
                val positiveButton = if (state.wasPlayed) {
                    R.string.downloads_dialog_continue_watching
                } else {
                    R.string.downloads_dialog_watch_now
                }

                baseDialogBuilderFactory.create(activity, "DownloadedAssetDialog")
                    .setTitleRes(R.string.downloads_dialog_downloaded_title)
                    .setMessage(buildDialogMessage(activity, download))
                    .setPositiveTextRes(positiveButton)
                    .setPositiveListener { _, _ -> playOfflineDownload(activity, download) }
                    .setPositiveBehaviorId("WatchNow")
                    .setNegativeTextRes(R.string.downloads_dialog_delete)
                    .setNegativeListener { _, _ -> removeDownload(download) }
                    .setNegativeBehaviorId("Remove")
                    .setNeutralTextRes(R.string.downloads_dialog_close)
                    .setNeutralBehaviorId("Dismiss")
                    .build()
                    .show()
            }

            else -> {}
        }
    }

    fun syncDownloads() {
        // Requires onCreate to have run, since downloads is lateinit.
        downloads.syncAll()
    }

    override fun onCreate(args: Bundle?, savedState: Bundle?) {
        super.onCreate(args, savedState)

        // This must come before any sync, remove or recover, since they all use the lateinit
        // handle.
        downloads = downloadsToolkit.genericApi()
        dialogAnalytics = errorDialogAnalyticsFactory.create(null, "DownloadList")
        // Null args, or args without this key, give the top-level list.
        tvSeriesId = args?.getString("ARGS_ASSET_TV_SERIES_ID")
        // For the top-level list the stored flag is copied directly, without analytics or a
        // redraw, because no view is attached yet.
        if (tvSeriesId == null) selectionMode = listShown
    }

    override fun onCleared() {
        super.onCleared()

        // Only the subscriptions are released. For the top-level list the flag is then reset, so a
        // new screen starts out of selection mode; series screens return first and leave it.
        disposables.clear()
        tvSeriesId?.let { return }
        listShown = false
    }

    companion object {

        private val logger = AppLogger("DownloadsViewModel")

        /**
         * Kept in the companion so the selection flag outlives a single view model: for the
         * top-level list only, onCreate copies it into selectionMode, setSelectionMode writes it
         * back, and onCleared resets it.
         */
        private var listShown = false

        /**
         * Kept as singletons so every subscription shares one handler, which only logs.
         */
        private object DownloadListErrorHandler : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                logger.errorWithThrowable("failed to load download list", error)
            }
        }

        private object EpisodeListErrorHandler : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                logger.errorWithThrowable("failed to load episode download list", error)
            }
        }

        /**
         * Lives in the companion, so the view model is passed in explicitly. Every callback from
         * the sheet removes the download, whatever result it carries.
         */
        private fun showWaitingForNetworkSheet(
            activity: FragmentActivity,
            viewModel: DownloadsViewModel,
            download: UiDownload
        ) {
            WaitingForNetworkBottomSheet.newInstance().showWithResult(
                fragmentManager = activity.supportFragmentManager,
                tag = "WaitingForNetworkBottomSheet",
                listener = {
                    viewModel.removeDownload(download)
                }
            )
        }
    }
}
