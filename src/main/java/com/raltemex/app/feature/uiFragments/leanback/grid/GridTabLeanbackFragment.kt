/*
 * Shows one tab as a paged leanback poster grid, with a horizontal row of facets moved into the
 * title view. Picking a facet opens a child filters fragment and blocks the host activity's focus
 * handling. Focus is released when a value is picked or Back is pressed. The view model supplies
 * facets through showFacets and poster pages through setPagingFlow. The progress indicator is
 * shown from view creation and after an applied filter, and hidden when facets arrive. Analytics
 * is built in onCreate from the tab slug, so every later callback depends on onCreate having run.
 */
package com.raltemex.app.feature.uiFragments.leanback.grid

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltemex.app.R
import com.raltemex.app.feature.filters.lib.FacetsAdapter
import com.raltemex.app.feature.filters.ui.leanback.FiltersFragment
import com.raltemex.app.feature.uiFragments.BrowseAnalytics
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.Facet
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabContract
import com.raltemex.app.feature.uiFragments.mobile.tabs.grid.GridTabViewModel
import com.raltemex.app.feature.ui.leanback.PosterPresenter
import com.raltemex.app.util.collectPagingDataFlow
import com.raltemex.app.util.recyclerView.adapters.AssetPagingAdapter
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.error.ErrorMapper
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.utils.setVisible
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class GridTabLeanbackFragment : ProgressGridFragment<GridTabViewModel>(), GridTabContract {

    @Inject lateinit var analyticsFactory: BrowseAnalytics.AnalyticsFactory

    @Inject lateinit var errorCodeMapper: ErrorMapper

    @Inject lateinit var analyticsGovernor: AbTestsProvider

    private lateinit var facetsAdapter: FacetsAdapter
    private lateinit var itemsAdapter: AssetPagingAdapter

    private lateinit var analytics: BrowseAnalytics

    private fun showError(throwable: Throwable) {
        // The throwable is mapped to an error model, which is shown only when the host is a
        // HomeActivity; under any other host the error is dropped.
        val error = errorCodeMapper.getFor(throwable)
        (activity as? HomeActivity)?.showError(error)
    }

    private fun setupItemsAdapter() {
        itemsAdapter = AssetPagingAdapter(PosterPresenter())
        adapter = itemsAdapter
        // Only refresh failures reach showError, so errors while appending or prepending pages are
        // not reported here.
        itemsAdapter.addLoadStateListener { loadStates ->
            if (loadStates.refresh is LoadState.Error) {
                showError((loadStates.refresh as LoadState.Error).error)
            }
        }
    }

    private fun showFilters(facet: Facet) {
        val fragment = FiltersFragment.newInstance(facet)
        fragment.setOnFacetValueSelectedCallback { value ->
            when (viewModel.applyFacetSelection(facet.name, value)) {
                true -> {
                    analytics.trackFilterSelected(facet.name, value)
                    setProgressVisible(true)
                }
                false -> { /* NOOP */ }
            }
            (activity as? HomeActivity)?.setFocusBlocked(false)
            view?.findViewById<View>(R.id.browse_dummy)?.requestFocus()
            childFragmentManager.beginTransaction().also {
                it.remove(fragment)
            }.commitNow()
        }

        (activity as? HomeActivity)?.setFocusBlocked(true)
        childFragmentManager.beginTransaction().also {
            it.add(R.id.filters_fragment, fragment, "LeanbackFiltersFragment")
        }.commit()
    }

    fun onFacetsShown() {
        // Nothing is tracked while the view model has no facets.
        if (viewModel.getFacets().isNotEmpty()) {
            analytics.trackFiltersChanged(viewModel.getFacets())
        }
    }

    // MARK: fragment lifecycle

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected fields are ready by the time onCreate
        // uses analyticsFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ARG_TAB is set by newInstance; creating the fragment without it throws at the non-null
        // assertion.
        val tab = requireArguments().getParcelable<TabExtras>("ARG_TAB")!!
        analytics = analyticsFactory.create(tab.slug)

        // The callback is bound to this fragment's lifecycle and starts enabled, so it takes Back
        // presses while the fragment is at least started.
        this.activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragmentFilters = childFragmentManager.findFragmentByTag("LeanbackFiltersFragment")
                // With the filters panel open, Back closes only the panel and returns focus to
                // grid_frame instead of leaving the screen.
                if (fragmentFilters is FiltersFragment) {
                    val childFragment = childFragmentManager.beginTransaction()
                    childFragment.remove(fragmentFilters)
                    childFragment.commitNow()
                    (activity as? HomeActivity)?.setFocusBlocked(false)
                    view?.findViewById<View>(R.id.grid_frame)?.requestFocus()
                } else {
                    // The callback disables itself so activity.onBackPressed goes to the next
                    // handler instead of re-entering this one, then re-enables for the next press.
                    this.isEnabled = false
                    activity?.onBackPressed()
                    this.isEnabled = true
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.grid_frame).requestFocus()
        setProgressVisible(true)

        val filtersGrid = view.findViewById<View>(R.id.browse_grid_filters) as RecyclerView
        filtersGrid.setVisible()

        // Move the facets list from its layout parent into the title view
        val parent = filtersGrid.parent as ViewGroup
        // The facets list is detached first because a view can have only one parent.
        parent.removeView(filtersGrid)
        (titleView as ViewGroup).addView(filtersGrid)

        facetsAdapter = FacetsAdapter { showFilters(it) }
        filtersGrid.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        filtersGrid.adapter = facetsAdapter

        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            if (item is AssetNetwork) {
                openAsset(item)
                val index = itemsAdapter.indexOf(item)
                // Row and column are 1-based. For example, index 9 with columnCount 4 gives row
                // 9/4+1 = 3 and column 9%4+1 = 2.
                analytics.trackAssetClick(item.id, index / columnCount + 1, index % columnCount + 1, viewModel.getFacets(), index, columnCount)
            }
        }

        setupItemsAdapter()

        val grid = view.findViewById<View>(R.id.browse_grid) as VerticalGridView
        // Zero item spacing lets posters sit directly next to each other in the grid.
        grid.setItemSpacing(0)
    }

    override fun setGridPresenter(gridPresenter: VerticalGridPresenter?) {
        // The presenter passed in is ignored. Instead, a four-column presenter with no focus zoom
        // and no shadows is installed.
        val callback = VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false)
        callback.shadowEnabled = false
        callback.numberOfColumns = 4
        super.setGridPresenter(callback)
    }

    // MARK: GridTabContract

    override fun showFacets(facets: List<Facet>) {
        // Tracking runs on the calling thread, while the adapter update and hiding progress are
        // posted to the UI thread.
        analytics.trackFiltersChanged(viewModel.getFacets())
        activity?.runOnUiThread {
            facetsAdapter.updateFacets(facets)
            setProgressVisible(false)
        }
    }

    override fun setPagingFlow(flow: Flow<PagingData<AssetNetwork>>) {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and a
        // new view needs a new flow.
        viewLifecycleOwner.lifecycleScope.launch {
            collectPagingDataFlow(flow, this@GridTabLeanbackFragment, { pagingData ->
                itemsAdapter.submitData(pagingData)
            }, "GridTabLeanbackFragment")
        }
    }

    override fun getViewModelClass() = GridTabViewModel::class.java

    companion object {

        fun newInstance(tab: TabExtras): GridTabLeanbackFragment {
            val fragment = GridTabLeanbackFragment()
            val args = Bundle()

            args.putParcelable("ARG_TAB", tab)
            // Sort facets are enabled for every instance created through this factory.
            args.putBoolean("ARGS_ENABLE_SORT_FACET", true)
            fragment.arguments = args
            return fragment
        }
    }
}
