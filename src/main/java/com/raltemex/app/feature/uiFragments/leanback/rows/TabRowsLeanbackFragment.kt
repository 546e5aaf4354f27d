/*
 * Hosts a TV home tab that swaps between two views in one layout: a row list (tabRowsView) for
 * explore or plain content, and a Compose screen for the my-home billboard. The view model pushes
 * HorizontalState into render. render stores the latest success in screenState and, based on
 * suitability and the current tab mode, either rebuilds myHomeData for the Compose side or hands a
 * filtered or full state to the row view. Writing myHomeData recomposes the Compose screen, while
 * eventChannel carries one-off MyHomeState events into it. The tab mode survives recreation
 * through the saved bundle, and reselect lets the host re-enter or reset a tab.
 */
package com.raltemex.app.feature.uiFragments.leanback.rows

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.raltemex.app.databinding.LeanbackTabRowsBinding
import com.raltemex.app.feature.sports.horizontal.viewmodel.pojo.HorizontalState
import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.ui.leanback.theme.components.PosterStateCache
import com.raltemex.app.feature.ui.leanback.theme.components.LocalPosterState
import com.raltemex.app.feature.ui.leanback.theme.components.poster.PosterDataSource
import com.raltemex.app.feature.ui.leanback.theme.components.poster.LocalPosterLoader
import com.raltemex.app.feature.ui.leanback.widget.PlayButtonResolver
import com.raltemex.app.feature.ui.leanback.widget.playbackButtonLocal
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.uiFragments.leanback.myHome.LbMyHomeScreen
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeRows
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeScreenData
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeState
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeSuitability
import com.raltemex.app.feature.uiFragments.leanback.myHome.MyHomeTab
import com.raltemex.app.feature.uiFragments.leanback.myHome.BlacklistUserListController
import com.raltemex.app.feature.uiFragments.leanback.SideMenuVisibilityListener
import com.raltemex.app.feature.userLists.WatchlistManager
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.error.ErrorData
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.ui.compose.leanback.theme.ShowmaxLeanbackTheme
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Registers itself as a global focus listener so the Compose screen gets an IdleState whenever
 * focus moves into it.
 */
class TabRowsLeanbackFragment : ViewModelFragment<TabRowsLeanbackViewModel>(), TabRowsScreen, ViewTreeObserver.OnGlobalFocusChangeListener {

    override fun getViewModelClass() = TabRowsLeanbackViewModel::class.java

    @Inject
    lateinit var errorCodeMapper: ErrorMapper

    @Inject
    lateinit var connectionTypeInfo: ConnectionTypeInfo

    @Inject
    internal lateinit var posterDataLoaderFactory: PosterDataSource.Factory

    @Inject
    lateinit var myHomeFeature: MyHomeSuitability

    @Inject
    lateinit var myHomeMapper: MyHomeRows

    @Inject
    lateinit var billboardHelper: PlayButtonResolver

    @Inject
    lateinit var blacklistUserList: BlacklistUserListController

    @Inject
    lateinit var watchlistUserList: WatchlistManager

    /**
     * Holds the last successful state, which every show/update helper builds from. It is null
     * before the first success, after showError and after onDestroy; in those cases the helpers
     * log and return without touching the views.
     */
    private var screenState: HorizontalState.Success? = null

    /**
     * Holds the selected tab mode. It is set in onCreate before any render, changed only by
     * showExploreScreen and showMyHomeScreen, and saved under "state-my-home-mode".
     */
    private lateinit var myHomeScreen: MyHomeTab

    private var binding: LeanbackTabRowsBinding by fragmentViewBinding()

    /**
     * Non-null only while the Compose screen has something to draw. Every path that shows the row
     * view sets it back to null, so the when inside setContent then renders nothing.
     */
    private val myHomeData = mutableStateOf<MyHomeScreenData?>(null)
    /**
     * A default Channel() has no buffer, so each send suspends in lifecycleScope until the Compose
     * screen collects eventFlow. Because of receiveAsFlow, each event reaches only one collector.
     */
    private val eventChannel = Channel<MyHomeState>()
    private val eventFlow = eventChannel.receiveAsFlow()

    //region On Display Asset Click region
    private val onAssetAction: (AssetNetwork, AnalyticsAssetData) -> Unit = { asset: AssetNetwork, itemAnalyticsData ->
        viewModel.onAssetClicked(requireActivity(), asset, itemAnalyticsData, myHomeData.value?.variant)
    }
    //endregion

    private val onHomeSlugClick : (String, String?) -> Unit = { slug, deeplink ->
        genericAnalyticsHelper.trackScreenInteract("Home", slug)
        (activity as? HomeActivity)?.openInternalDeepLink(deeplink)
    }

    private val onExploreSlugClick : (String, String?) -> Unit = { slug, deeplink ->
        genericAnalyticsHelper.trackPageView("Home", mapOf("slug" to slug))
        (activity as? HomeActivity)?.openInternalDeepLink(deeplink)
    }

    /**
     * The variant is read from myHomeData when the callback fires, not when the lambda is created,
     * so it reflects whichever billboard is currently shown.
     */
    private val onAssetToggle = { asset: AssetNetwork, isAdded: Boolean, itemAnalyticsData: AnalyticsAssetData ->
        viewModel.onAssetSelectedInRow(requireActivity(), asset, isAdded, itemAnalyticsData, myHomeData.value?.variant)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored bundle wins over the argument. For example, a fragment built with
        // newInstanceShowExplore that the user switched to MY_HOME comes back as MY_HOME. A
        // missing or wrongly typed entry casts to null and falls back to MY_HOME at the next
        // assignment.
        val savedScreen = if (savedInstanceState != null) {
            @Suppress("DEPRECATION")
            savedInstanceState.getSerializable("state-my-home-mode") as? MyHomeTab
        } else if (arguments?.getBoolean(ARG_SHOW_EXPLORE) == true) {
            MyHomeTab.EXPLORE
        } else MyHomeTab.MY_HOME
        myHomeScreen = savedScreen ?: MyHomeTab.MY_HOME
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LeanbackTabRowsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views start hidden, and only render or reselect makes one visible, so nothing
        // appears before the first successful state.
        binding.tabRowsView.isVisible = false
        binding.composeView.isVisible = false
        binding.tabRowsView.showRows(onAssetAction, onHomeSlugClick, onExploreSlugClick)

        binding.composeView.setContent {
            ShowmaxLeanbackTheme(connectionTypeInfo) {
                CompositionLocalProvider(
                    LocalPosterState provides PosterStateCache(),
                    LocalPosterLoader provides posterDataLoaderFactory.create(),
                    playbackButtonLocal provides billboardHelper,
                ) {
                    // Reading myHomeData.value during composition subscribes to it, so every
                    // assignment elsewhere triggers recomposition.
                    val myHomeState = myHomeData.value

                    when {
                        myHomeState != null -> LbMyHomeScreen(
                            myHomeState = myHomeState,
                            onAssetImageClicked = onAssetToggle,
                            onAssetClicked = onAssetAction,
                            onClearAll = { asset, analyticsData ->
                                val stateVariant = myHomeData.value?.variant
                                if (stateVariant == null) {
                                    logger.debug("Cannot remove ${asset.id} with null myHomeData")
                                } else if (stateVariant == MyHomeScreenData.MyHomeVariant.ContinueWatchingYourShows) {
                                    viewModel.trackImpression(analyticsData)
                                    myHomeMapper.addShownAsset(analyticsData.assetId)
                                    blacklistUserList.addAssetToBlacklist(asset.id)
                                    updateMyHomeState()
                                } else if (stateVariant == MyHomeScreenData.MyHomeVariant.MyWatchlist) {
                                    viewModel.trackClick(analyticsData)
                                    myHomeMapper.addWatchlistAsset(asset.id)
                                    watchlistUserList.removeAsset(asset.id)
                                    updateMyHomeState()
                                } else if (stateVariant == MyHomeScreenData.MyHomeVariant.EditorsPick) {
                                    logger.debug("Cannot remove ${asset.id} in EditorsPick variant")
                                }
                            },
                            onRetry = {
                                viewModel.flushAnalytics()
                                (activity as? HomeActivity?)?.popErrorFragment()
                                reselect(true)
                            },
                            requestSideMenuFocus = {
                                (activity as? HomeActivity?)?.collapseSideMenu()
                            },
                            onAddAssetToRow = {
                                viewModel.trackRowHidden(myHomeData.value?.variant)
                            },
                            eventFlow = eventFlow,
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, not only the first one.
        viewModel.resetTabData()
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached only while resumed and is removed in onPause, so the pair never
        // double-registers.
        view?.viewTreeObserver?.addOnGlobalFocusChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        view?.viewTreeObserver?.removeOnGlobalFocusChangeListener(this)
    }

    override fun onDestroy() {
        // Closing the channel ends eventFlow for its collector, and clearing both states leaves
        // the helpers with nothing to rebuild from.
        eventChannel.close()
        myHomeData.value = null
        screenState = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("state-my-home-mode", myHomeScreen)
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        // Ignores focus being cleared and re-notification for the same view.
        if (newFocus != null && newFocus != oldFocus) {
            // Only react when focus moves into a Compose view
            val className = newFocus.javaClass.simpleName
            // Focus moving within the row view is ignored; only the Compose host view class name
            // lets the event through.
            if (className.contains("AndroidComposeView").not()) return

            lifecycleScope.launch {
                eventChannel.send(MyHomeState.IdleState)
            }
        }
    }

    override fun render(state: HorizontalState) {
        when (state) {
            is HorizontalState.Loading -> {
                (activity as? SideMenuVisibilityListener)?.onExpandedChanged(true)
            }
            is HorizontalState.Success -> {
                (activity as? SideMenuVisibilityListener)?.onExpandedChanged(false)

                // updateSuitability runs before the state is stored, and its result decides
                // whether content is refreshed. The state is stored even when the result is false.
                val shouldUpdateContent = myHomeFeature.updateSuitability(state)
                screenState = state
                (activity as? HomeActivity?)?.resetSideMenu()

                // Example: if the screen is suitable, the update flag is true and the mode is
                // MY_HOME with the Compose view already visible, only the billboard data is
                // rebuilt. If the Compose view is hidden, showMyHomeScreen swaps the views. If the
                // screen is unsuitable or no update is needed, the full rows are shown and the
                // variant is cleared.
                if (myHomeFeature.isSuitable() && shouldUpdateContent) {
                    when (myHomeScreen) {
                        MyHomeTab.MY_HOME -> {
                            if (binding.composeView.isVisible) {
                                updateMyHomeState()
                                viewModel.myHomeVariant = myHomeData.value?.variant
                            } else showMyHomeScreen()
                        }
                        MyHomeTab.EXPLORE -> {
                            if (binding.tabRowsView.isVisible) {
                                viewModel.myHomeVariant = null
                                showExploreState()
                            } else showExploreScreen()
                        }
                    }
                } else {
                    viewModel.myHomeVariant = null
                    showScreenState()
                }
            }
            is HorizontalState.Failure -> {
                (activity as? SideMenuVisibilityListener?)?.onExpandedChanged(false)
                // Maps the raw error to display data, which the activity then shows.
                val errorData = errorCodeMapper.getFor(state.error)
                showError(errorData)
            }
        }
    }

    fun showError(error: ErrorData) {
        (activity as? HomeActivity?)?.showError(error)
        // Clearing both states makes later helper calls log and return until a new Success
        // arrives.
        screenState = null
        myHomeData.value = null
    }

    private fun showExploreScreen() {
        // The filtered state is pushed before the row view becomes visible, and focus is requested
        // only after it is visible. Clearing myHomeData empties the hidden Compose side.
        myHomeScreen = MyHomeTab.EXPLORE
        viewModel.myHomeVariant = null
        showExploreState()
        binding.tabRowsView.isVisible = true
        binding.tabRowsView.scrollToTop()
        binding.tabRowsView.requestFocus()
        binding.composeView.isVisible = false
        myHomeData.value = null
    }

    private fun showMyHomeScreen() {
        myHomeScreen = MyHomeTab.MY_HOME
        // The billboard is rebuilt first so that the variant read on the next line belongs to the
        // fresh data.
        updateMyHomeState()
        viewModel.myHomeVariant = myHomeData.value?.variant
        binding.tabRowsView.isVisible = false
        binding.composeView.isVisible = true
        binding.composeView.requestFocus()

        (activity as? HomeActivity)?.setBillboardAlpha(false)
        // After the swap, an IdleState is sent to reset the Compose screen.
        lifecycleScope.launch {
            eventChannel.send(MyHomeState.IdleState)
        }
    }

    private fun showScreenState() {
        val state = screenState
        if (state == null) {
            logger.info("State shouldn't be null")
            return
        }
        // Passes the unfiltered state, unlike the explore path, which filters it through the
        // mapper first.
        binding.tabRowsView.setScreenState(state)
        binding.tabRowsView.isVisible = true
        binding.composeView.isVisible = false
        myHomeData.value = null
    }

    private fun showExploreState() {
        val state = screenState
        if (state == null) {
            logger.info("State shouldn't be null")
            return
        }
        // Explore mode shows the state after filterTabState, not the raw one.
        val filteredState = myHomeMapper.filterTabState(state)
        binding.tabRowsView.setScreenState(filteredState)
    }

    private fun updateMyHomeState() {
        val state = screenState
        if (state == null) {
            logger.info("State shouldn't be null")
            return
        }
        // The billboard is derived entirely from screenState, so it cannot change until a new
        // Success or a clear action rebuilds it.
        myHomeData.value = myHomeMapper.buildBillboard(state)
    }

    /**
     * Does nothing without a view. Explore: scrolls to the top if the rows are already showing,
     * otherwise switches to explore. Home: sends EmptyState to a visible Compose screen, otherwise
     * switches to my home if suitable, or to the plain rows if not.
     */
    fun reselect(isExplore: Boolean) {
        val view = view
        if (view == null) return

        if (isExplore) {
            if (binding.tabRowsView.isVisible) {
                binding.tabRowsView.scrollToTop()
            } else showExploreScreen()
        } else {
            if (binding.composeView.isVisible) {
                lifecycleScope.launch {
                    eventChannel.send(MyHomeState.EmptyState)
                }
            } else if (myHomeFeature.isSuitable()) {
                showMyHomeScreen()
            } else showScreenState()
        }
    }

    companion object {
        private val logger = AppLogger("TabRowsLeanbackFragment")

        /**
         * Without arguments, onCreate starts in MY_HOME mode.
         */
        fun newInstance() = TabRowsLeanbackFragment()
        /**
         * Sets ARG_SHOW_EXPLORE so the first onCreate, with no saved bundle, starts in EXPLORE
         * mode.
         */
        fun newInstanceShowExplore() = TabRowsLeanbackFragment().apply {
            this.arguments = bundleOf(ARG_SHOW_EXPLORE to true)
        }

        private const val ARG_SHOW_EXPLORE = "ARG_SHOW_EXPLORE"
    }
}
