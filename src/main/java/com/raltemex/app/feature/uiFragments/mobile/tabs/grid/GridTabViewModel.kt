/*
 * Holds the grid tab's paging setup and facet selection. onCreate reads the tab link, params, the
 * sort-facet flag and the page size from the arguments. It restores sort, section and genre from
 * saved state, or else takes section and genre from the arguments. Each reload builds a new Pager
 * whose sources use the current selection and report facets back here, caches its flow in
 * viewModelScope and pushes it to the attached view. applyFacetSelection reloads only when the
 * selection actually changes, and onSaveState writes the three selections back.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raltemex.app.feature.uiFragments.mobile.TabExtras
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.Param
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import com.raltemex.lib.viewmodel.ViewBoundViewModel
import com.raltemex.lib.viewmodel.ViewMarker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GridTabViewModel @Inject constructor(
    private val dataSourceFactory: GridTabPagingSource.GridTabDataSourceFactory,
    private val userLeanbackDetector: UserLeanbackDetector
) : ViewBoundViewModel<GridTabContract>(), ViewMarker {

    /**
     * Built in onCreate; createPager reads it, so onCreate must run before any reload.
     */
    private lateinit var config: PagingConfig
    private lateinit var url: String
    private lateinit var params: List<Param>
    private var sortFacetEnabled = false

    /**
     * Replaced on every reload, and null until the first createPager.
     */
    private var pagingFlow: Flow<PagingData<AssetNetwork>>? = null

    /**
     * The latest list reported by a paging source; while it is null, publishFacets sends nothing.
     */
    private var facets: List<Facet>? = null

    private var selectedSort: String? = null
    private var selectedSection: String? = null
    private var selectedGenre: String? = null

    override fun onCreate(args: Bundle?, savedState: Bundle?) {
        super.onCreate(args, savedState)

        val tab = args!!.getParcelable<TabExtras>("ARG_TAB")!!
        // A tab without a link makes onCreate throw IllegalStateException.
        url = tab.link ?: error("No url provided.")
        params = tab.params ?: emptyList()
        sortFacetEnabled = args.getBoolean("ARGS_ENABLE_SORT_FACET", false)

        // Saved state takes priority. Sort comes only from saved state, so on a fresh start it is
        // null.
        if (savedState != null) {
            selectedSort = savedState.getString("saved_state_selected_sort")
            selectedSection = savedState.getString("saved_state_selected_section")
            selectedGenre = savedState.getString("saved_state_selected_genre")
        } else {
            selectedSection = args.getString("section")
            selectedGenre = args.getString("category")
        }

        // With no tab page size: pageSize 30, prefetchDistance 30 / 2 = 15, initialLoadSize 30.
        // Placeholders are turned off on leanback devices.
        val pageSize = tab.pageSize ?: DEFAULT_PAGE_SIZE
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = pageSize / 2,
            enablePlaceholders = !userLeanbackDetector.isLeanback(),
            initialLoadSize = pageSize
        )
    }

    override fun onSaveState(savedState: Bundle) {
        super.onSaveState(savedState)
        savedState.putString("saved_state_selected_sort", selectedSort)
        savedState.putString("saved_state_selected_genre", selectedGenre)
        savedState.putString("saved_state_selected_section", selectedSection)
    }

    /**
     * A newly attached view gets any facets already known, plus a new pager and flow.
     */
    override fun onViewAttached(view: GridTabContract) {
        super.onViewAttached(view)
        publishFacets()
        reload()
    }

    fun reload() {
        createPager()
        pushPagingFlow()
    }

    private fun createPager() {
        pagingFlow = Pager(
            config = config,
            // A refresh invalidates the source, and Paging needs a new one each time.
            pagingSourceFactory = {
                dataSourceFactory.create(
                    url,
                    params,
                    selectedSort,
                    selectedSection,
                    selectedGenre,
                    object : GridTabPagingSource.PageCallback {
                        // Runs each time a source reports facets, replacing the stored list and
                        // sending it to the view again.
                        override fun onFacetsLoaded(facets: List<Facet>) {
                            this@GridTabViewModel.facets = facets
                            publishFacets()
                        }
                    }
                )
            }
        )
            .flow
            .cachedIn(viewModelScope)
    }

    fun getFacets(): List<Facet> = facets ?: emptyList()

    fun applyFacetSelection(facetName: String, facetValue: FacetValue): Boolean {
        // For facetName "category" with value id "drama", newGenre is "drama" while sort and
        // section keep their current values. A null id, or an unrecognised name, keeps the current
        // value.
        val newSort: String? = facetValue.takeIf { facetName == "sort" }?.id ?: selectedSort
        val newSection = facetValue.takeIf { facetName == "section" }?.id ?: selectedSection
        val newGenre = facetValue.takeIf { facetName == "category" }?.id ?: selectedGenre

        // When all three are equal, nothing is stored, no reload happens, and the method returns
        // false.
        val facetChanged = (selectedSection != newSection || selectedGenre != newGenre || selectedSort != newSort)
        if (facetChanged) {
            this.selectedSort = newSort
            this.selectedGenre = newGenre
            this.selectedSection = newSection
            reload()
        }
        return facetChanged
    }

    // The sort facet is only passed on when it is enabled for this tab.
    private fun publishFacets() {
        // If facets is still null, the elvis return exits before the view is called; a detached
        // (null) view also receives nothing.
        view?.showFacets(
            facets?.filter { sortFacetEnabled.or(it.name != "sort") } ?: return
        )
    }

    private fun pushPagingFlow() {
        pagingFlow?.let { view?.setPagingFlow(it) }
    }

    /**
     * Not a Paging retry: it rebuilds the pager, so loading starts again from the first page.
     */
    fun retry() {
        reload()
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 30
    }
}
