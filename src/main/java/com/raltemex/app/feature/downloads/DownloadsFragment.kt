/*
 * Shows the user's offline downloads, either as the full list or as the episodes of one series,
 * and lets the user pause, resume, select and delete them. The view model pushes lists into
 * showDownloads, which switches between the recycler and the Compose empty screen and passes the
 * data to an Epoxy controller. That controller is built in onCreateView with click callbacks that
 * open a series' episodes, show limit dialogs or forward to the view model. From onCreateView to
 * onDestroyView it listens to the ExoPlayer DownloadManager so the pause and resume menu items
 * follow the paused state.
 */
package com.raltemex.app.feature.downloads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.material.snackbar.Snackbar
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentDownloadsBinding
import com.raltemex.app.feature.detail.ui.mobile.AssetDetailActivity
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity
import com.raltemex.app.feature.uiFragments.mobile.UIFragmentsActivity
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.info.ShowmaxDate
import com.raltemex.lib.log.LogConfig
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * Implements DownloadsView so the view model can call showDownloads and resumeAllDownloads, and
 * DownloadManager.Listener so pause changes made anywhere refresh the menu.
 */
class DownloadsFragment : ViewModelFragment<DownloadsViewModel>(), DownloadsView, DownloadManager.Listener {

    @Inject
    internal lateinit var controllerFactory: DownloadsEpoxyController.DownloadsEpoxyControllerFactory

    @Inject
    internal lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory

    @Inject
    internal lateinit var webViewIntentBuilder: WebViewIntentFactory

    /**
     * Supplies the pause helper, the ExoPlayer download manager and the repository that reports
     * the download limit.
     */
    @Inject
    internal lateinit var downloadsToolkit: DownloadsToolkit

    @Inject
    internal lateinit var analyticsGovernor: AbTestsProvider

    /**
     * Assigned in onCreateView; every later binding access assumes the view exists.
     */
    private var binding by fragmentViewBinding<FragmentDownloadsBinding>()

    /**
     * Created in onCreateView, so a showDownloads call before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: DownloadsEpoxyController

    /**
     * Non-null only when the host context implements NavigationCallback; otherwise the visibility
     * call in onCreateView is skipped.
     */
    private var kidsHomeCallback: NavigationCallback? = null
    /**
     * True when the arguments carry an asset id, as newInstanceForAsset sets. It selects the
     * screen name, the controller's TV series layout and closing the screen once the list is
     * empty.
     */
    private var isEpisodesList: Boolean = false
    /**
     * A plain field, so the time warning shows at most once per fragment instance across repeated
     * onStart calls.
     */
    private var hasShownTimeWarning: Boolean = false
    /**
     * Read from the arguments; when true, tapping a series starts a DownloadsActivity instead of
     * stacking another fragment here.
     */
    private var openNewActivityForSeason: Boolean = false

    /**
     * Gives the two modes distinct names, and getCurrentUserId returns this same value.
     */
    override val name: String get() {
        return if (isEpisodesList) {
            "DownloadsEpisodesList"
        } else {
            "Downloads"
        }
    }

    override fun getViewModelClass(): Class<DownloadsViewModel> {
        return DownloadsViewModel::class.java
    }

    /**
     * quickDownloadCount and stateChanged go to the controller unchanged. Invalidating the menu
     * makes onCreateOptionsMenu check currentDownloads again, so a list going from 0 to 3 items
     * gains its menu.
     */
    override fun showDownloads(downloads: List<UiDownload>, quickDownloadCount: Int?, stateChanged: Boolean) {
        // An episodes list that has become empty is closed
        if (isEpisodesList && downloads.isEmpty()) {
            activity?.onBackPressed()
            return
        }
        binding.progressBar.visibility = View.GONE
        binding.recyclerView.setVisible(downloads.isNotEmpty())
        binding.empty.setVisible(downloads.isEmpty())
        // Pull to refresh is off while the empty screen shows.
        binding.swipeRefreshLayout.isEnabled = downloads.isNotEmpty()
        controller.setData(downloads, quickDownloadCount, stateChanged)
        activity?.invalidateOptionsMenu()
    }

    override fun getCurrentUserId(): String {
        return name
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so every @Inject field is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        this.kidsHomeCallback = context as? NavigationCallback
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // With no current downloads, no menu is inflated, but the activity title below is still
        // set.
        if (viewModel.currentDownloads.isNotEmpty()) {
            inflater.inflate(R.menu.menu_downloads_new, menu)
            // Exactly one of resume all and pause all is visible, chosen by the shared paused
            // state.
            val isPaused = downloadsToolkit.downloadsPauseHelper.isPaused()

            menu.findItem(R.id.menu_item_resume_all).isVisible = isPaused
            menu.findItem(R.id.menu_item_pause_all).isVisible = !isPaused

            menu.findItem(R.id.menu_item_manage).title =
                if (viewModel.isSelecting()) {
                    getString(R.string.downloads_menu_done)
                } else {
                    getString(R.string.downloads_menu_edit)
                }
        }

        // In selection mode the title is the manage title; otherwise it is the series title from
        // the arguments or, for the full list, the downloads tab title.
        activity?.title = when {
            viewModel.isSelecting() -> getString(R.string.downloads_manage_title)
            else -> arguments?.getString(ARGS_ASSET_TITLE) ?: getString(R.string.tab_downloads)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDownloadsBinding.inflate(inflater, container, false)

        // Mode flags are read again from the arguments each time the view is created.
        isEpisodesList = arguments?.getString(ARGS_ASSET_ID) != null
        openNewActivityForSeason = arguments?.getBoolean(ARGS_ASSET_NEW_ACTIVITY_FOR_SEASON, false) ?: false
        // The limit callback gets isMax: true shows the limit-reached dialog, false the
        // almost-full one. Both show the limit from repoApi, turn on selection mode from the
        // positive button and open the other-downloads web page from the negative one.
        controller = controllerFactory.create(
                context = requireContext(),
                isTvSeries = isEpisodesList,
                onDownloadAction = {
                    if (it.assetType === AssetType.TV_SERIES) {
                        viewModel.trackSecondaryAction()
                        // A tapped series opens its own episodes list, keyed by its asset id and
                        // series id and titled with its title.
                        if (openNewActivityForSeason) {
                            startActivity(DownloadsActivity.createArgsIntent(requireContext(), it.assetId, it.tvSeriesId!!, it.title))
                        } else {
                            // Replacing the content of fragmentRoot with a back-stack entry lets
                            // back return to the full list. When that episodes list later empties,
                            // showDownloads presses back for it.
                            parentFragmentManager.beginTransaction().run {
                                replace(R.id.fragmentRoot, newInstanceForAsset(it.assetId, it.tvSeriesId!!, it.title))
                                addToBackStack(null)
                                commit()
                            }
                        }
                    } else {
                        // Non-series items are handled by a view model dialog that needs the
                        // activity.
                        viewModel.showDownloadDialog(requireActivity(), it)
                    }
                },
                onOtherDownloadsAction = {
                    viewModel.trackEvent()
                    this.startActivity(webViewIntentBuilder.downloadsIntent(requireContext()))
                },
                onLongClickAction = {
                    viewModel.setSelectionMode(!viewModel.isSelecting())
                },
                onDownloadsLimitAction = { isMax: Boolean ->
                    val closeText = R.string.downloads_dialog_close
                    val otherDownloadsText = R.string.downloads_dialog_manage_other_dwn
                    val myDownloadsText = R.string.downloads_dialog_manage_my_dwn

                    if (isMax) {
                        // Download limit has been reach.
                        baseDialogBuilderFactory.create(requireContext(), "DownloadsLimitReachedDialog")
                                .setTitleRes(R.string.downloads_dialog_download_limit_reached_title)
                                .setMessage(getString(R.string.downloads_dialog_limit_reached_msg,
                                        downloadsToolkit.repoApi().getDownloadLimit()))
                                .setPositiveTextRes(myDownloadsText)
                                .setPositiveListener { _, _ ->
                                    viewModel.setSelectionMode(true)
                                }
                                .setPositiveBehaviorId("ManageDownloads")
                                .setNegativeTextRes(otherDownloadsText)
                                .setNegativeListener { _, _ ->
                                    this.startActivity(webViewIntentBuilder.downloadsIntent(requireContext()))
                                }.setNegativeBehaviorId("OtherDownloads")
                                .setNeutralTextRes(closeText)
                                .setNeutralBehaviorId("Dismiss")
                                .build().show()
                    } else {
                        // Download limit is almost full.
                        baseDialogBuilderFactory.create(requireContext(), "DownloadsLimitDialog")
                                .setTitleRes(R.string.downloads_dialog_download_almost_full_title)
                                .setMessage(getString(R.string.downloads_dialog_almost_full_msg,
                                        downloadsToolkit.repoApi().getDownloadLimit()))
                                .setPositiveTextRes(myDownloadsText)
                                .setPositiveListener { _, _ ->
                                    viewModel.setSelectionMode(true)
                                }
                                .setPositiveBehaviorId("ManageDownloads")
                                .setNegativeTextRes(otherDownloadsText)
                                .setNegativeListener { _, _ ->
                                    this.startActivity(webViewIntentBuilder.downloadsIntent(requireContext()))
                                }.setNegativeBehaviorId("OtherDownloads")
                                .setNeutralTextRes(closeText)
                                .setNeutralBehaviorId("Dismiss")
                                .build().show()
                    }
                },
                onMoreEpisodesAction = {
                    viewModel.trackSelectionEnd()
                    arguments?.run {
                        // Only an episodes list has an asset id, so on the full list this action
                        // does nothing.
                        getString(ARGS_ASSET_ID)?.let {
                            startActivity(AssetDetailActivity.IntentBuilder(requireActivity())
                                    .withAssetId(it)
                                    .withJumpToEpisodes()
                                    .build())
                        }
                    }
                },
                onDeleteAction = {
                    viewModel.removeDownload(it)
                }
        )

        binding.empty.setContent {
            // The empty screen's values are read when it composes. The bottom padding is 16 inside
            // DownloadsActivity and 0 in other hosts.
            DownloadEmptyScreen(
                emptyState = if (!viewModel.shouldShowTutorial()) EmptyStateType.TUTORIAL else EmptyStateType.EMPTY,
                backgroundImageUrl = viewModel.artworkUrl,
                bottomPadding = if (activity is DownloadsActivity) 16 else 0,
                onFindContent = {
                    viewModel.trackTertiaryAction()
                    startActivity(UIFragmentsActivity.homeIntent(requireContext()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                },
                onSettings = {
                    viewModel.trackPrimaryAction()
                    startActivity(SettingsActivity.createIntent(requireContext()))
                },
                onOtherDownloads = {
                    viewModel.trackEvent()
                    this.startActivity(webViewIntentBuilder.downloadsIntent(requireContext()))
                },
                onTutorialPageChange = { percentage, bytes -> viewModel.onSelectionCountChanged(percentage, bytes) },
                showSettings = viewModel.isFreeUser(),
                showOtherDownloads = viewModel.isPremiumUser()
            )
        }
        // Kept hidden until showDownloads picks between list and empty screen; until then the
        // progress bar shows.
        binding.empty.setGone()

        binding.recyclerView.setController(controller)

        // Adds 4 dp between Epoxy items.
        binding.recyclerView.setItemSpacingDp(4)

        // The spinner stops after a fixed 1000 ms whatever the sync's outcome. The check skips
        // this when the fragment is being removed, the activity is finishing or the activity is
        // null.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.syncDownloads()
            binding.swipeRefreshLayout.postDelayed({
                if (!isRemoving && activity?.isFinishing == false) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }, 1000)
        }

        kidsHomeCallback?.onVisibilityChanged(false)
        // Without this call onCreateOptionsMenu would never run.
        setHasOptionsMenu(true)

        // Paired with removeListener in onDestroyView, so paused-state callbacks arrive only while
        // this view exists.
        downloadsToolkit.downloadManager.addListener(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        downloadsToolkit.downloadManager.removeListener(this)
    }

    /**
     * Fires on any change to the manager's paused state, including ones made outside this screen,
     * and rebuilds the menu so the matching item shows.
     */
    override fun onDownloadsPausedChanged(downloadManager: DownloadManager, isPaused: Boolean) {
        super.onDownloadsPausedChanged(downloadManager, isPaused)

        activity?.invalidateOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Shares resumeAllDownloads with view model callers so both paths refresh the menu and
            // log the same action.
            R.id.menu_item_resume_all -> {
                resumeAllDownloads()
                true
            }
            R.id.menu_item_pause_all -> {
                // Pausing is the mirror of resumeAllDownloads: pause, refresh the menu so resume
                // all appears, and log.
                downloadsToolkit.downloadsPauseHelper.pause()
                activity?.invalidateOptionsMenu()
                logAction("PauseAll")
                true
            }
            R.id.menu_item_manage -> {
                // The same toggle the controller's long-click callback uses.
                viewModel.setSelectionMode(!viewModel.isSelecting())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so selection mode is restored after returning from another screen.
        viewModel.restoreSelectionMode()
    }

    override fun onStart() {
        super.onStart()

        // Warn once when the device time differs too much from Showmax time
        if (!hasShownTimeWarning && LogConfig.isLoggable(10000) &&
                (abs(ShowmaxDate.getNow() - System.currentTimeMillis()) > timeCorrectThresholdMillis)) {
            // Example: with the 2-hour threshold, a Showmax time of 12:00 and a device clock of
            // 14:30 differ by 2.5 hours and trigger the warning. A difference of exactly 2 hours
            // does not. The flag is set first so later starts skip it.
            hasShownTimeWarning = true
            Snackbar.make(binding.root, R.string.message_warning_time_correct, Snackbar.LENGTH_LONG)
                    .setAction(R.string.title_settings) {
                        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                        // NEW_TASK starts the system date settings in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                    .show()
        }
    }

    /**
     * Resumes through the same helper whose paused state decides the visible menu item.
     */
    override fun resumeAllDownloads() {
        downloadsToolkit.downloadsPauseHelper.resume()
        activity?.invalidateOptionsMenu()
        logAction("ResumeAll")
    }

    /**
     * Argument keys shared by the factories and the readers in onCreateView, onCreateOptionsMenu
     * and the episodes action.
     */
    companion object Factory {
        private const val ARGS_ASSET_ID = "ARGS_ASSET_ID"
        private const val ARGS_ASSET_TITLE = "ARGS_ASSET_TITLE"
        private const val ARGS_ASSET_TV_SERIES_ID = "ARGS_ASSET_TV_SERIES_ID"
        private const val ARGS_ASSET_NEW_ACTIVITY_FOR_SEASON = "ARGS_ASSET_NEW_ACTIVITY_FOR_SEASON"

        // The maximum acceptable difference between Showmax time and system time.
        private val timeCorrectThresholdMillis = TimeUnit.HOURS.toMillis(2)

        /**
         * Having ARGS_ASSET_ID puts the new fragment in episodes-list mode, and the title replaces
         * the tab title.
         */
        fun newInstanceForAsset(assetId: String, tvSeriesAssetId: String, title: String): DownloadsFragment {
            return DownloadsFragment().apply {
                arguments = bundleOf(
                        ARGS_ASSET_ID to assetId,
                        ARGS_ASSET_TV_SERIES_ID to tvSeriesAssetId,
                        ARGS_ASSET_TITLE to title
                )
            }
        }

        /**
         * Leaves out ARGS_ASSET_ID, so the fragment shows the full list. openInNewActivity decides
         * how a tapped series opens.
         */
        fun newInstanceForSeason(openInNewActivity: Boolean = false): DownloadsFragment = DownloadsFragment().apply {
            arguments = bundleOf(
                    ARGS_ASSET_NEW_ACTIVITY_FOR_SEASON to openInNewActivity
            )
        }
    }
}
