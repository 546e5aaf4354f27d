/*
 * Shows a tab's assets as a paged grid with a carousel of facets above it, and acts as the view
 * side of GridTabContract for GridTabViewModel. onAttach injects dependencies, onCreate builds the
 * analytics tracker from the "ARG_TAB" argument, and onCreateView wires the two Epoxy controllers
 * into their recycler views. The view model sends facet lists through showFacets and a paging flow
 * through setPagingFlow, and the fragment collects that flow for as long as its view exists. Facet
 * taps go back to the view model, and item clicks open the asset detail and report the current
 * facets to analytics.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import com.raltemex.app.R
import com.raltemex.app.databinding.FragmentGridTabBinding
import com.raltemex.app.feature.cast.lib.CastHelper
import com.raltemex.app.feature.kids.home.NavigationCallback
import com.raltemex.app.feature.uiFragments.BrowseAnalytics
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.app.util.AssetClickRouter
import com.raltemex.app.util.fragmentViewBinding
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.viewmodel.ViewModelFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GridTabFragment :
    ViewModelFragment<GridTabViewModel>(),
    GridTabContract {

    @Inject
    lateinit var facetsController: FacetsEpoxyController

    @Inject
    lateinit var analyticsFactory: BrowseAnalytics.AnalyticsFactory

    @Inject
    lateinit var onAssetClickRouter: AssetClickRouter

    @Inject
    lateinit var castHelper: CastHelper

    /**
     * Set in onCreate, and read by name, onScreenResumed and every callback, so none of those may
     * run before onCreate.
     */
    private lateinit var browseAnalytics: BrowseAnalytics

    @Inject
    lateinit var itemsControllerFactory: GridTabEpoxyController.GridTabEpoxyControllerFactory

    /**
     * Built again with each view in onCreateView; onViewCreated, showFacets and setPagingFlow all
     * assume it already exists.
     */
    private lateinit var itemsController: GridTabEpoxyController

    private var kidsHomeListener: NavigationCallback? = null
    /**
     * Valid only while the fragment has a view, which is why showFacets checks view before
     * touching it.
     */
    private var binding: FragmentGridTabBinding by fragmentViewBinding()

    override val name: String get() = browseAnalytics.screenName

    override fun getViewModelClass(): Class<GridTabViewModel> = GridTabViewModel::class.java

    override fun onScreenResumed() {
        browseAnalytics.trackGridViewSelected()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        facetsController.activity = activity
        // The view model returns true only when the tapped value differs from the current
        // selection, and then it reloads, so tapping the value that is already selected records no
        // filter event.
        facetsController.onFacetSelected = { facetName, facetValue ->
            val facetChanged = viewModel.applyFacetSelection(facetName, facetValue)
            if (facetChanged) {
                browseAnalytics.trackFilterSelected(facetName, facetValue)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that every @Inject field is set before any later
        // callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Null when the host does not implement NavigationCallback; every use goes through a safe
        // call.
        kidsHomeListener = context as? NavigationCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Throws if the argument is missing; newInstance always supplies it.
        val tab = requireArguments().getParcelable<TabExtras>("ARG_TAB")!!
        browseAnalytics = analyticsFactory.create(tab.slug)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        castHelper.setupCastMenuForFragment(this, menu, inflater)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentGridTabBinding.inflate(inflater, container, false)

        // The same count feeds the controller, its span count and the GridLayoutManager, so all
        // three agree on the number of columns.
        val columnsCount = resources.getInteger(R.integer.grid_columns_assets_square)
        itemsController = itemsControllerFactory.create(
            columnsCount,
            object : GridTabEpoxyController.GridTabEpoxyControllerCallbacks {
                // Reloads through the view model, which builds a fresh pager that starts from the
                // first page.
                override fun onRetryFailed() {
                    viewModel.retry()
                }

                // Only records analytics; this path triggers no reload.
                override fun onRetry() {
                    browseAnalytics.trackGoToDownloads()
                }

                override fun onItemClicked(
                    asset: AssetNetwork,
                    scenario: Int,
                    statusPosition: Int,
                    absolutePosition: Int,
                    linkPosition: Int,
                ) {
                    // If the fragment is detached, activity is null and no detail screen opens,
                    // but the click is still tracked.
                    activity?.let { onAssetClickRouter.openDetail(it, asset) }
                    browseAnalytics.trackAssetClick(
                        asset.id,
                        scenario,
                        statusPosition,
                        viewModel.getFacets(),
                        absolutePosition,
                        linkPosition,
                    )
                }
            },
        )
        itemsController.setSpanCount(columnsCount)

        with(binding.itemsRecyclerView) {
            // The controller's lookup decides how many of the columnsCount columns each item
            // spans.
            this.layoutManager = GridLayoutManager(activity, columnsCount, GridLayoutManager.VERTICAL, false)
                .apply { spanSizeLookup = itemsController.getSpanSizeLookup() }
        }
        binding.itemsRecyclerView.setItemAnimator(null)
        binding.itemsRecyclerView.setItemSpacingRes(R.dimen.grid_asset_cardview_spacing)
        binding.itemsRecyclerView.setAdapter(itemsController.adapter)
        binding.facetsCarousel.setAdapter(facetsController.adapter)

        kidsHomeListener?.onVisibilityChanged(false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        kidsHomeListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the refresh state counts. An error is stored, the models are rebuilt so the
        // controller can show it, and the carousel is hidden. Any other state clears the error and
        // shows the carousel again, but it does not request a rebuild.
        itemsController.addLoadStateListener { loadStates ->
            when (val refreshState = loadStates.refresh) {
                is LoadState.Error -> {
                    itemsController.error = refreshState.error
                    itemsController.requestModelBuild()
                    binding.facetsCarousel.setVisible(false)
                }
                else -> {
                    itemsController.error = null
                    binding.facetsCarousel.setVisible(true)
                }
            }
        }
    }

    override fun showFacets(facets: List<Facet>) {
        // Reached from the paging source's facet callback, so the work is posted to the UI thread.
        // If the activity is null nothing runs, and if the view is gone the binding must not be
        // touched.
        activity?.runOnUiThread {
            if (view == null) return@runOnUiThread
            binding.facetsCarousel.setVisible(true)
            facetsController.setData(facets)
            browseAnalytics.trackFiltersChanged(viewModel.getFacets())
        }
    }

    override fun setPagingFlow(flow: Flow<PagingData<AssetNetwork>>) {
        // Scoped to the view's lifecycle, so collection stops when the view is destroyed;
        // collectLatest cancels a pending submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            flow.collectLatest { itemsController.submitData(it) }
        }
    }

    companion object {
        /**
         * The view model reads "category" and "section" as the starting genre and section only
         * when there is no saved state.
         */
        fun newInstance(tab: TabExtras, category: String?, section: String?): GridTabFragment {
            return GridTabFragment().apply {
                arguments = bundleOf(
                    "ARG_TAB" to tab,
                    "category" to category,
                    "section" to section
                )
            }
        }
    }
}
