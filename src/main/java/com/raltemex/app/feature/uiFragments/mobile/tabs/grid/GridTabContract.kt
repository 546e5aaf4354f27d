/*
 * The view side of the grid tab: it receives a paging flow of assets to show and the list of
 * facets to display.
 */
package com.raltemex.app.feature.uiFragments.mobile.tabs.grid

import androidx.paging.PagingData
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.viewmodel.ViewContract
import kotlinx.coroutines.flow.Flow

interface GridTabContract : ViewContract {

    fun setPagingFlow(flow: Flow<PagingData<AssetNetwork>>)

    fun showFacets(facets: List<Facet>)
}
