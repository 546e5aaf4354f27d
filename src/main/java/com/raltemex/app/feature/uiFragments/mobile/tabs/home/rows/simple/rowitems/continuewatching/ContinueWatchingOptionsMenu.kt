/*
 * Shows a popup menu of actions for a continue-watching item: play from the beginning, play the
 * next episode, download, remove, or open its detail screen. The init block injects dependencies
 * through the anchor view, inflates the menu and sets each item's visibility from the constructor
 * flags. show() creates a download view model, but only when downloads are enabled, and its state
 * callback keeps the download item only while the asset can be downloaded or recovered. Clicks are
 * routed to one action each and recorded, so that the dismiss handler skips the listener's plain
 * dismiss call and keeps the download view model alive after a download click.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.home.rows.simple.rowitems.continuewatching

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import com.raltemex.app.R
import com.raltemex.app.data.model.error.LastEpisodeException
import com.raltemex.app.feature.boxset.ui.mobile.BoxsetActivity
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.DownloadButtonViewModel
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.RecoverableState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.playbutton.StartPlaybackUseCase
import com.raltemex.app.feature.feedback.ErrorUiHandler
import com.raltemex.app.feature.userLists.blacklist.BlacklistModel
import com.raltemex.app.injection.component.ViewInjector
import com.raltemex.lib.analytics.constant.ActionSource
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject

/**
 * The visibility flags are only read in init, while downloadEnabled is kept as a property because
 * show() checks it again.
 */
@Suppress("TooManyFunctions")
class ContinueWatchingOptionsMenu(
    private val activity: AppCompatActivity,
    private val asset: AssetNetwork,
    private val callbacks: OptionsMenuListener?,
    private val downloadEnabled: Boolean,
    moreItemVisible: Boolean,
    removeItemVisible: Boolean,
    fromBeginningItemVisible: Boolean,
    nextEpisodeItemVisible: Boolean,
    anchor: View,
) : PopupMenu(activity, anchor) {

    private val logger = AppLogger("VideoThumbnailMoreOptionsMenu")

    @Inject
    internal lateinit var errorUiHandler: ErrorUiHandler

    @Inject
    internal lateinit var appSchedulers: AppSchedulers

    @Inject
    internal lateinit var blacklistModel: BlacklistModel

    @Inject
    internal lateinit var startPlaybackUseCase: StartPlaybackUseCase

    @Inject
    internal lateinit var showmaxApi: RepositoryApi

    @Inject
    internal lateinit var downloadViewModelFactory: DownloadButtonViewModel.Factory

    private val fromBeginningMenuItem: MenuItem
    private val nextEpisodeMenuItem: MenuItem
    private val downloadMenuItem: MenuItem
    private val removeMenuItem: MenuItem

    private val moreMenuItem: MenuItem

    /**
     * This is created only in show() and only when downloads are enabled, and otherwise stays
     * null, so every use goes through a null-safe call.
     */
    private var downloadButtonViewModel: DownloadButtonViewModel? = null
    /**
     * Set when the popup closes, so a state update arriving later cannot show the download item
     * again on a closed menu.
     */
    private var dismissed = false
    /**
     * Records that a click was handled, so that the dismissal following it does not also report a
     * plain dismiss.
     */
    private var actionClicked = false
    /**
     * Records a download click, which keeps the view model from being disposed on dismiss so the
     * started download can continue.
     */
    private var downloadClicked = false

    init {
        // Injection must come first, because the click handlers set up below use the lateinit
        // fields.
        ViewInjector.factory.from(anchor).injectContinueWatchingRow(this)

        inflate(R.menu.continue_watching_options)

        // findItem results are stored in non-null MenuItem properties, so each id must exist in
        // the inflated menu or init fails.
        fromBeginningMenuItem = menu.findItem(R.id.action_from_beginning)
        nextEpisodeMenuItem = menu.findItem(R.id.action_next_episode)
        downloadMenuItem = menu.findItem(R.id.action_download)
        removeMenuItem = menu.findItem(R.id.action_remove)
        moreMenuItem = menu.findItem(R.id.action_more)

        fromBeginningMenuItem.isVisible = fromBeginningItemVisible
        nextEpisodeMenuItem.isVisible = nextEpisodeItemVisible
        downloadMenuItem.isVisible = downloadEnabled
        removeMenuItem.isVisible = removeItemVisible
        moreMenuItem.isVisible = moreItemVisible

        setOnMenuItemClickListener { menuItem -> handleMenuItemClick(menuItem) }
        setOnDismissListener { menu -> handleDismiss(menu) }
    }

    override fun show() {
        super.show()

        // The popup is already visible at this point, so the download item first follows
        // downloadEnabled and is hidden afterwards if the first state says the asset cannot be
        // downloaded.
        if (!downloadEnabled) return

        downloadButtonViewModel = downloadViewModelFactory.create(
            asset,
            activity,
            ActionSource.VIDEO_MORE_MENU,
            object : DownloadButtonViewModel.DownloadStateCallback {
                override fun onStateChanged(downloadState: DownloadState) {
                    // For example, a state that is neither downloadable nor recoverable hides and
                    // disables the item and stops observing. Any other state shows the item only
                    // if the menu has not been dismissed yet.
                    if (downloadState !is DownloadableState && downloadState !is RecoverableState) {
                        downloadMenuItem.isVisible = false
                        downloadMenuItem.isEnabled = false
                        downloadButtonViewModel?.dispose()
                    } else {
                        downloadMenuItem.isVisible = !dismissed
                        downloadMenuItem.isEnabled = !dismissed
                    }
                }
            },
        )

        // State updates reach the callback above only after observing starts.
        downloadButtonViewModel?.observe()
    }

    /**
     * An unknown id returns false, so the click is not consumed and actionClicked stays unchanged.
     */
    private fun handleMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more -> onMoreClicked()
            R.id.action_next_episode -> onNextEpisodeClicked()
            R.id.action_from_beginning -> onFromBeginningClicked()
            R.id.action_download -> onDownloadClicked()
            R.id.action_remove -> onRemoveClicked()
            else -> return false
        }
        actionClicked = true
        return true
    }

    private fun handleDismiss(menu: PopupMenu) {
        dismissed = true

        // Do not call dismiss callback, when some action has been clicked
        if (!actionClicked) callbacks?.dismiss()
        // Disposal is skipped after a download click so that the download started in
        // onDownloadClicked is not cut off.
        if (!downloadClicked) downloadButtonViewModel?.dispose()
    }

    @Suppress("CheckResult")
    fun startPlayback(action: AssetNetwork = asset, fromBeginning: Boolean = false) {
        startPlaybackUseCase.startPlayback(activity, action, false, fromBeginning)
            .observeOn(appSchedulers.ui3())
            .subscribe(
                { intent -> activity.startActivity(intent) },
                { throwable -> logger.errorWithThrowable("Failed to start the playback", throwable) },
            )
    }

    @Suppress("CheckResult")
    fun fetchNextEpisode() {
        // Any asset type other than episode does nothing here. The next-episode lookup is chained
        // into a second request for the full asset, and a failure in either request shows the
        // last-episode error dialog.
        if (AssetType.EPISODE == asset.type) {
            showmaxApi.getNextEpisode(asset.id)
                .flatMap { nextEpisode -> showmaxApi.getAssetWithFilters(nextEpisode.id) }
                .subscribeOn(appSchedulers.bg3())
                .observeOn(appSchedulers.ui3())
                .subscribeBy(
                    onError = {
                        errorUiHandler.showErrorDialog(activity, LastEpisodeException())
                    },
                    onSuccess = { action -> startPlayback(action) },
                )
        }
    }

    fun onDownloadClicked() {
        downloadClicked = true
        downloadButtonViewModel?.download()
        callbacks?.addToList()
    }

    fun onMoreClicked() {
        // Movies, series and episodes open the detail screen and boxsets open the boxset screen.
        // Other types open nothing, but the listener is still notified below.
        val intent: Intent? = when (asset.type) {
            AssetType.MOVIE, AssetType.TV_SERIES, AssetType.EPISODE ->
                AssetDetailActivity.IntentBuilder(activity).withAsset(asset).build()
            AssetType.BOXSET -> BoxsetActivity.create(activity, asset.id)
            else -> null
        }
        if (intent != null) activity.startActivity(intent)
        callbacks?.download()
    }

    fun onNextEpisodeClicked() {
        fetchNextEpisode()
        callbacks?.showInfo()
    }

    fun onRemoveClicked() {
        callbacks?.remove()
        // The listener's play() runs from the blacklist completion callback, after remove() has
        // already been called.
        blacklistModel.blacklistAsset(asset) {
            callbacks?.play()
        }
    }

    fun onFromBeginningClicked() {
        startPlayback(fromBeginning = true)
        callbacks?.share()
    }
}
