/*
 * Shows one catalogue asset as an Epoxy-built list and links the screen's events to the view
 * model. onCreate sets up the toolbar, the layout manager and the controller callbacks. The
 * DetailView methods (showAsset, showSeasons, showAssetState, showError, hideLoading) each set
 * fields on the controller and then request a model build. When the jump-to-episodes extra is set,
 * a one-shot build listener scrolls to the seasons row once the asset's models exist. The share
 * menu item follows whether the view model holds an asset, so state changes invalidate the options
 * menu, and the nested IntentBuilder fills the extras under this screen's keys.
 */
package com.raltemex.app.feature.detail.ui.mobile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityAssetDetailBinding
import com.raltemex.app.feature.cast.lib.CastHelper
import com.raltemex.app.feature.detail.ui.mobile.assetheader.SnapSmoothScrollerLinearLayoutManager
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.EpisodeBucket
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.Season
import com.raltemex.app.feature.detail.ui.mobile.seasonselector.SeasonsViewModel
import com.raltemex.app.feature.navigation.lib.NavigationAnalytics
import com.raltemex.app.feature.playback.PlaybackStarter
import com.raltemex.app.feature.search.mobile.view.SearchActivity
import com.raltemex.app.feature.share.EduBubbleController
import com.raltemex.app.util.AssetTextFormatter
import com.raltemex.lib.pojo.asset.ContinueWatching
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.SearchType
import com.raltemex.lib.pojo.edububble.ShareMode
import com.raltemex.lib.share.dialog.ShareActivity
import com.raltemex.lib.utils.ColorUtils
import com.raltemex.lib.utils.Orientation
import com.raltemex.lib.viewmodel.ViewModelActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class AssetDetailActivity : ViewModelActivity<AssetDetailViewModel>(), DetailView {

    /**
     * Extra keys written by IntentBuilder; of these, only ARG_JUMP_TO_EPISODES is read back in
     * this class, in showAsset.
     */
    companion object {
        private const val ARG_ASSET_ID = "com.raltemex.app.ARG_ASSET_ID"
        private const val ARG_ASSET_TITLE = "com.raltemex.app.ARG_ASSET_TITLE"
        private const val ARG_ASSET_CATEGORY = "com.raltemex.app.ARG_ASSET_CATEGORY"
        private const val ARG_ASSET_SECTION = "com.raltemex.app.ARG_ASSET_SECTION"
        private const val ARG_ASSET_TYPE = "com.raltemex.app.ARG_ASSET_TYPE"
        private const val ARG_JUMP_TO_EPISODES = "com.raltemex.app.ARG_JUMP_TO_EPISODES"
    }

    @Inject
    lateinit var controllerFactory: AssetDetailEpoxyController.ControllerFactory

    @Inject
    lateinit var playbackStarter: PlaybackStarter

    @Inject
    lateinit var castHelper: CastHelper

    @Inject
    lateinit var eduBubbleHelper: EduBubbleController

    @Inject
    lateinit var metadataHelper: AssetTextFormatter

    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics

    private lateinit var controller: AssetDetailEpoxyController

    private lateinit var binding: ActivityAssetDetailBinding

    /**
     * One-shot listener: after a finished build it does an instant scroll to the seasons row. It
     * then removes itself through a post to the RecyclerView rather than inside the callback, so
     * it stops firing on later builds.
     */
    private val modelBuildListener: OnModelBuildFinishedListener = OnModelBuildFinishedListener {
        scrollToSeasonsFromExtras()
        binding.recyclerView.post { controller.removeModelBuildListener(modelBuildListener) }
    }

    override val name get() = "AssetDetail"

    /**
     * Injection runs before super.onCreate, so controllerFactory is already set when the
     * controller is created a few lines below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        controller = controllerFactory.create(this)

        binding = ActivityAssetDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ColorUtils.setLightStatusBar(window, false, true)
        ColorUtils.setLightNavigationBar(window, false)

        binding.fadingToolbar.setSemitransparentBackgroundEnabled(true)
        setSupportActionBar(binding.fadingToolbar)

        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // The share bubble is shown 500 ms later, and showShareEduBubble looks up the share action
        // view in the toolbar at that moment rather than now.
        binding.fadingToolbar.postDelayed({ showShareEduBubble() }, 500)

        // Keep the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.fadingToolbar) { _, insets ->
            binding.fadingToolbar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }

        // Uses the same toolbar-offset dimension that scrollToSeasonsFromExtras passes to its
        // instant scroll, so both scroll paths are given the same offset value.
        binding.recyclerView.layoutManager =
                SnapSmoothScrollerLinearLayoutManager(
                        this,
                        resources.getDimensionPixelSize(R.dimen.asset_detail_toolbar_offset)
                )
        binding.recyclerView.setController(controller)

        // Routes list UI events to the view model. onEpisodesClick also smooth-scrolls to the
        // seasons row, and onRetryAction reloads the asset after an error.
        controller.apply {
            onPlayClick = { viewModel.playAsset(this@AssetDetailActivity) }
            onPlayTrailerClick = { viewModel.restartPlayback(this@AssetDetailActivity) }
            onSeasonSelected = viewModel::selectSeason
            onEpisodesBucketSelected = viewModel::selectEpisodeBucket
            onEpisodeSelected = viewModel::onEpisodeToggled
            onEpisodePlayButtonClick = { assetId: String -> viewModel.trackDownloadClicked(assetId) }
            onWatchNowPlayButtonClick = { assetId: String -> viewModel.trackCastClicked(assetId) }
            onPlayFromBeginningButtonClick = { assetId: String -> viewModel.trackRatingClicked(assetId) }
            onPlayNextButtonClick = { assetId: String -> viewModel.trackInfoClicked(assetId) }
            onBillboardDownloadButtonClick = { assetId: String -> viewModel.trackShareClicked(assetId) }
            onWatchNowDownloadButtonClick = { assetId: String -> viewModel.trackSeasonChanged(assetId) }
            onEpisodesDownloadButtonClick = { assetId: String -> viewModel.trackWatchlistClicked(assetId) }
            onRecommendedAssetClick = { assetId: String, position: Int ->
                viewModel.trackProgressChanged(
                        assetId,
                        position
                )
            }
            onTabTrailerPlayClick = { viewModel.trackPlaybackStarted() }
            onWatchlistClick = { viewModel.trackFavouriteToggled(it) }
            onEpisodesClick = {
                viewModel.trackEpisodesShown()
                scrollToSeasonsFromExtras(true)
            }
            onRetryAction = { viewModel.loadAsset() }
            onGoToDownloadsAction = { viewModel.trackScreenOpened() }
        }
    }

    /**
     * Continue-watching state is reloaded on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadContinueWatching()
        viewModel.trackScreenResumed()
    }

    override fun onScreenResumed() {
        viewModel.trackScreenClosed()
    }

    /**
     * Controller listeners are released and the adapter is detached before super.onDestroy, so the
     * RecyclerView stops holding the controller's adapter.
     */
    override fun onDestroy() {
        controller.releaseListeners()
        binding.recyclerView.adapter = null
        super.onDestroy()
    }

    override fun shouldSkipScreenOpen() = true

    /**
     * The share item stays hidden until viewModel.asset is non-null. showAsset and showError call
     * invalidateOptionsMenu, so this runs again and the visibility is updated.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_base_actions, menu)
        val isAssetLoaded = viewModel.asset != null
        menu.findItem(R.id.action_share).isVisible = isAssetLoaded
        castHelper.setupCastMenu(this, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun getViewModelClass() = AssetDetailViewModel::class.java

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is disabled before navigateUp so the arrow cannot be pressed again while the
            // screen leaves.
            android.R.id.home -> {
                supportActionBar?.setDisplayHomeAsUpEnabled(false)
                navigateUp()
                return true
            }
            R.id.action_search -> {
                navigationAnalytics.trackSettings()
                startActivity(SearchActivity.createSearchTypeIntent(this, SearchType.DEFAULT))
                return true
            }
            R.id.action_share -> {
                // With no asset loaded, nothing starts, but the event is still consumed by
                // returning true.
                viewModel.asset?.let {
                    startActivity(ShareActivity.intent(this, "detail", it.id, it.websiteUrl, null, false, it.toShareData()))
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clears both asset and error before rebuilding. The isFinishing guard skips controller
     * updates once the activity is closing.
     */
    override fun hideLoading() {
        if (isFinishing) {
            return
        }
        controller.asset = null
        controller.error = null
        controller.requestModelBuild()
    }

    /**
     * Setting the error together with a null asset makes the next build show the error state. The
     * invalidated menu then hides share, because the guard reads viewModel.asset.
     */
    override fun showError(throwable: Throwable) {
        if (isFinishing) {
            return
        }
        invalidateOptionsMenu()
        binding.fadingToolbar.visibility = View.VISIBLE
        controller.asset = null
        controller.error = throwable
        controller.requestModelBuild()
    }

    override fun showAsset(
            asset: AssetNetwork,
            continueWatching: ContinueWatching?,
            seasons: List<Season>?,
            season: Season?,
            episodeBucket: EpisodeBucket?,
            episode: AssetNetwork?
    ) {
        if (isFinishing) {
            return
        }
        invalidateOptionsMenu()

        controller.asset = asset
        controller.continueWatching = continueWatching
        controller.seasons = seasons
        controller.selectedSeason = season
        controller.selectedEpisodeBucket = episodeBucket
        controller.selectedEpisode = episode
        // The jump flag is read from the launch intent on every showAsset call. The listener is
        // removed before it is added, so it is registered at most once, however often showAsset
        // runs.
        val jumpToEpisodes = intent.extras?.getBoolean(ARG_JUMP_TO_EPISODES, false) ?: false
        if (jumpToEpisodes) {
            controller.removeModelBuildListener(modelBuildListener)
            controller.addModelBuildListener(modelBuildListener)
        }
        controller.requestModelBuild()

        // Toolbar fade is the inverse of the listener's alpha. For example, alpha 40 gives fade
        // progress 100 - 40 = 60.
        binding.fadingToolbar.title = asset.title
        binding.fadingToolbar.visibility = View.VISIBLE
        binding.recyclerView.addOnScrollListener(object : ScrollAlphaListener(firstRowOffset) {
            override fun onAlphaChanged(alpha: Int) {
                binding.fadingToolbar.setFadeProgress(100L - alpha)
            }
        })
    }

    /**
     * Only continue-watching changes here; the asset, the seasons and the selections already on
     * the controller are kept.
     */
    override fun showAssetState(continueWatching: ContinueWatching?) {
        controller.continueWatching = continueWatching
        controller.requestModelBuild()
    }

    override fun showSeasons(
            seasons: List<Season>?,
            season: Season?,
            episodeBucket: EpisodeBucket?,
            checkedEpisode: AssetNetwork?
    ) {
        // Replaces all four season-related selections at once, so a null argument clears that
        // selection in the next build.
        controller.seasons = seasons
        controller.selectedSeason = season
        controller.selectedEpisodeBucket = episodeBucket
        controller.selectedEpisode = checkedEpisode
        // A pending jump listener is dropped here, so once seasons are updated the next build no
        // longer scrolls to the seasons row.
        controller.removeModelBuildListener(modelBuildListener)
        controller.requestModelBuild()
    }

    /**
     * Scrolls to the first SeasonsViewModel in the adapter's current models. If none is present,
     * indexOfFirst returns -1 and nothing happens. A smooth scroll is handed to the layout
     * manager; otherwise the list jumps at once, with the toolbar-offset dimension as the offset
     * from the top.
     */
    private fun scrollToSeasonsFromExtras(smooth: Boolean = false) {
        val models = controller.adapter.copyOfModels
        val index = models.indexOfFirst { model -> model is SeasonsViewModel }
        if (index != -1) {
            if (smooth) {
                binding.recyclerView.smoothScrollToPosition(index)
            } else {
                val offset = resources.getDimensionPixelSize(R.dimen.asset_detail_toolbar_offset)
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, offset)
            }
        }
    }

    /**
     * findViewById may find no share view if the menu item is hidden or not yet laid out. What
     * showBubble then does is up to EduBubbleController.
     */
    private fun showShareEduBubble() {
        eduBubbleHelper.showBubble(
                ShareMode.SHARE,
                this,
                binding.fadingToolbar.findViewById(R.id.action_share)
        )
    }

    /**
     * The offset passed to the toolbar fade listener is doubled only on phones in landscape. For
     * example, a 40 px dimension becomes 80 px there and stays 40 px elsewhere.
     */
    private val firstRowOffset: Int
        get() {
            val offset = resources.getDimensionPixelOffset(R.dimen.first_row_detail_offset_from_header)
            return if (deviceConfiguration.isPhone &&
                    deviceConfiguration.orientation === Orientation.LANDSCAPE
            ) {
                2 * offset
            } else {
                offset
            }
        }

    /**
     * Collects extras in one Bundle, and a later call overwrites the same key: calling withAssetId
     * after withAsset replaces the id. Each build call creates a new Intent and copies the current
     * extras into it.
     */
    class IntentBuilder(private val context: Context) {
        private val extras = Bundle()

        fun withAssetId(assetId: String): IntentBuilder {
            extras.putString(ARG_ASSET_ID, assetId)
            return this
        }

        fun withAsset(asset: AssetNetwork): IntentBuilder {
            extras.putString(ARG_ASSET_ID, asset.id)
            extras.putString(ARG_ASSET_TITLE, asset.title)
            // Category titles that are null are skipped and the rest are joined with
            // joinToString's default ", ". For example, "Drama" and "Crime" become "Drama, Crime".
            // A null list writes no key; an empty list writes an empty string.
            asset.categories?.let { categories ->
                extras.putString(ARG_ASSET_CATEGORY, categories.mapNotNull { it.title }.joinToString())
            }
            extras.putString(ARG_ASSET_SECTION, asset.section)
            // With no type, no type extra is written, whereas a null section is still stored under
            // its key.
            asset.type?.let { extras.putString(ARG_ASSET_TYPE, it.slug) }
            return this
        }

        fun withJumpToEpisodes(): IntentBuilder {
            extras.putBoolean(ARG_JUMP_TO_EPISODES, true)
            return this
        }

        fun build(): Intent {
            val intent = Intent(context, AssetDetailActivity::class.java)
            intent.putExtras(extras)
            return intent
        }
    }
}
