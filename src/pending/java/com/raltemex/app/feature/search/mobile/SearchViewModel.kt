package com.raltemex.app.feature.search.mobile

import android.app.Activity
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Callbacks from the mobile search screen for query text, recent search and filter picks, and
 * asset taps.
 */
interface SearchViewModel {
    fun onQueryChanged(query: String)
    fun onRecentSearchSelected(item: String)
    fun onFilterSelected(item: String)

    fun onAssetClicked(
        activity: Activity,
        assetNetwork: AssetNetwork,
        position: Int,
        positionInSection: Int,
        sectionCount: Int,
        cardCount: Int
    )
}
