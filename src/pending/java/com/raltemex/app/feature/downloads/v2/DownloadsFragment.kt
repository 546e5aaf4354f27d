/*
 * Shows the user's downloaded items in an Epoxy-backed list and routes row actions (play, delete,
 * retry, recover) to the injected presenter and its download manager. Each onStart puts the screen
 * into a loading state and attaches an anonymous DownloadsView; the presenter's callbacks then
 * either fill the list via refreshUi or replace it with a text message via showMessage. onStop
 * detaches that view again. The current list is kept in the downloads field so removeDownload can
 * filter it locally and redraw without reloading.
 */
package com.raltemex.app.feature.downloads.v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentDownloadsBinding
import com.raltemex.app.feature.downloads.DownloadsAnalytics
import com.raltemex.app.feature.downloads.v2.epoxy.DownloadsEpoxyController
import com.raltemex.app.feature.downloads.v2.ui.listener.DownloadActionListener
import com.raltemex.app.feature.main.host.FragmentHost
import com.raltemex.app.feature.webview.intent.WebViewIntentBuilder
import com.raltemex.lib.analytics.source.DownloadSource
import com.raltemex.lib.di.DependencyInjector
import com.raltemex.lib.dialog.BaseDialogBuilder
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.ui.BaseFragment

import com.helper.view.binding.viewBindingLifecycle

import javax.inject.Inject

class DownloadsFragment: BaseFragment(), DownloadActionListener {

    companion object

    var host: FragmentHost? = null

    private var binding: FragmentDownloadsBinding by viewBindingLifecycle(this)
    @Inject lateinit var presenter: DownloadsPresenter

    @Inject lateinit var analytics: DownloadsAnalytics
    @Inject lateinit var controllerFactory: DownloadsEpoxyController.SessionHolder
    @Inject lateinit var webViewIntentBuilder: WebViewIntentBuilder
    @Inject lateinit var userSessionStore: UserSessionStore
    @Inject lateinit var baseDialogBuilderFactory: BaseDialogBuilder.Factory

    private lateinit var controller: DownloadsEpoxyController

    /** Contains currently visible downloads. */
    private var downloads: List<DownloadsListItem>? = null

    override fun getScreenName() = "Downloads"

    override fun onAttach(context: Context) {
        // Injection runs here so every lateinit field is set before onCreateView and onStart read
        // them.
        DependencyInjector.inject(this)
        super.onAttach(context)
        // Stays null when the hosting context does not implement FragmentHost, and the overlay
        // call in onCreateView is then skipped.
        host = context as? FragmentHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentDownloadsBinding
            .inflate(inflater, container, false)
            .apply {
                binding = this
                // onLabelClickAction is a property initializer, so it is already set by
                // construction time; the same action also goes to the review button below.
                controller = DownloadsEpoxyController(controllerFactory.userSessionStore, onLabelClickAction)
                recyclerView.setController(controller)
                recyclerView.setItemSpacingDp(4)
                reloadDownloads.setOnRefreshListener(DownloadsRefreshListener(this@DownloadsFragment))
                arguments?.also {
                    // Only a true has_bottom_bar argument lifts the review button and message
                    // above the bar; missing arguments or false keep the layout margins.
                    if (it.getBoolean("has_bottom_bar")) {
                        (reviewDownloads.root.layoutParams as FrameLayout.LayoutParams)
                            .bottomMargin =
                            resources.getDimensionPixelSize(R.dimen.review_download_button_bottom_padding)
                        (message.layoutParams as FrameLayout.LayoutParams)
                            .bottomMargin =
                            resources.getDimensionPixelSize(R.dimen.space_64dp)
                    }
                }
                reviewDownloads.root.setLabel(getString(R.string.downloads_review_all))
                reviewDownloads.root.setOnLabelClickAction(onLabelClickAction)
            }
            .also {
                host?.setOverlayEnabled(false)
            }.root

    override fun onStart() {
        super.onStart()
        // Each start resets to the loading state; showDownloads, showMessage or showError later
        // replaces it.
        binding.progressbar.visibility = View.VISIBLE
        binding.message.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.reviewDownloads.root.visibility = View.GONE
        // The also block runs while the argument is evaluated, so presenter.view already holds
        // this object when attach is called.
        presenter.attach(object : DownloadsView {
            override fun showDownloads(downloads: List<DownloadsListItem>) {
                this@DownloadsFragment.downloads = downloads
                refreshUi()
                binding.reloadDownloads.isRefreshing = false
            }

            override fun showStatus(statusCode: Int) {
                // Only codes 3 and 4 show a message; any other code changes nothing and leaves the
                // refresh spinner as it is.
                when (statusCode) {
                    3 -> showMessage(getString(R.string.download_media_storage_missing))
                    4 -> showMessage(getString(R.string.AND1317_error_message))
                }
            }

            override fun showError(error: Throwable) {
                if (error is WidevineModularNotSupportedException) {
                    showMessage(getString(R.string.download_empty_message_my_local_widevine_classic_not_supported))
                } else {
                    showMessage(error.toString())
                }
                binding.reloadDownloads.isRefreshing = false
            }
        }.also { presenter.view = it })

        // After the load request, the download manager's syncAll and recoverAll run on every
        // start.
        presenter.loadDownloads()
        presenter.downloadManager.syncAll()
        presenter.downloadManager.recoverAll()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attach in onStart so the presenter has no view between stop and the next
        // start.
        presenter.detach()
    }

    /**
     * Hide progress bar and refresh UI after downloads loading.
     */
    private fun refreshUi() {

        binding.run {
            progressbar.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            message.visibility = View.GONE
            reviewDownloads.root.visibility = View.GONE
        }

        // The fragment itself is passed as the DownloadActionListener for row clicks; the list may
        // be null if nothing has loaded yet.
        controller.setData(downloads, this)

        // An empty list switches to the empty message, hiding the list again; a null list leaves
        // the list visible.
        if (downloads?.isEmpty() == true) {
            showMessage(getString(R.string.download_empty_message_my_local))
        }
    }

    /**
     * Remove concrete download from downloads list.
     *
     * @param downloadId - ID of download which will be removed.
     */
    override fun removeDownload(downloadId: String) {
        // Ignored when the fragment is not attached. With three items and one matching id, two
        // remain and the UI redraws; an unknown id leaves the list unchanged but still redraws.
        if (isAdded) {
            downloads = downloads?.filter { it.download.id != downloadId }
            refreshUi()
        }
    }

    /**
     * Show message to user instead of downloads list.
     *
     * @param message - text of message.
     */
    private fun showMessage(message: String) {

        binding.message.run {
            text = message
            visibility = View.VISIBLE
        }

        // The review button is shown alongside any message unless the current session disables
        // review; refreshUi hides it again once data arrives.
        binding.reviewDownloads.root
            .visibility = if (userSessionStore.current.isReviewDisabled) View.GONE
            else View.VISIBLE

        binding.run {
            recyclerView.visibility = View.GONE
            progressbar.visibility = View.GONE
        }
    }

    override fun onPlayClicked(download: DownloadItem) {
        activity?.also { activity ->
            val assetId = download.assetId
            var network: AssetNetwork? = null
            // A failed metadata lookup is logged and swallowed, leaving network null so neither
            // playback nor the direct_play event happens.
            try {
                network = presenter.metadataStore.getAssetNetwork(assetId)
            } catch (e: Throwable) {
                presenter.logger.e("failed to load download metadata", e)
            }
            if (network != null) {
                presenter.playbackLauncher.launch(activity, network)
                presenter.analytics.tracker.track(
                    presenter.analytics.eventFactory.createEvent("DOWNLOADS", "direct_play", assetId)
                )
            }
        }
    }

    override fun onDeleteClicked(download: DownloadItem) {
        // A null or blank displayName falls back to title, e.g. displayName "  " with title
        // "Movie" gives "Movie".
        val downloadTitle = download.run { displayName.takeIf { !it.isNullOrBlank() } ?: title }
        context?.also { context ->
            baseDialogBuilderFactory.create(context, "DownloadDeleteDialog")
                .apply {
                    title = context.getString(R.string.downloads_dialog_title_delete, downloadTitle)
                    positiveButtonRes = R.string.btn_ok
                    // Deletion runs only through this listener on OK; Cancel has no listener and
                    // just closes the dialog.
                    positiveClickListener = DeleteDownloadClickListener(this@DownloadsFragment, download)
                    negativeButtonRes = R.string.btn_cancel
                }
                .build()
                .show()
        }
    }

    /**
     * Retry re-schedules the download by id and logs the same download event as recover, tagged
     * with the downloads-screen source.
     */
    override fun onRetryClicked(download: DownloadItem) {
        presenter.downloadManager.downloadSchedule(download.id)
        presenter.analytics.tracker.track(
            presenter.analytics.eventFactory.createDownloadEvent(download.assetId, DownloadSource.DOWNLOADS_SCREEN)
        )
    }

    /**
     * Recovers a single download by id, unlike the recoverAll done on every start.
     */
    override fun onRecoverClicked(download: DownloadItem) {
        presenter.downloadManager.recover(download.id)
        presenter.analytics.tracker.track(
            presenter.analytics.eventFactory.createDownloadEvent(download.assetId, DownloadSource.DOWNLOADS_SCREEN)
        )
    }

    override fun trackNavigation() {
        analytics.tracker.track(analytics.eventFactory.eventBuilder.buildEvent("Nav", "Downloads"))
    }

    /**
     * Needs an attached context when invoked, since requireContext throws otherwise.
     */
    val onLabelClickAction = { startActivity(webViewIntentBuilder.createIntent(requireContext())) }
}
