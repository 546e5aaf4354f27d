/*
 * Defines what the mobile search screen drives: loading recent searches, pushing query and filter
 * changes, observing results as a SearchState stream per SearchType, and reporting asset clicks
 * with their position details.
 */
package com.raltemex.app.feature.search.mobile

import android.app.Activity
import android.content.Context
import com.raltemex.app.feature.search.mobile.viewmodel.pojo.SearchState
import com.raltemex.lib.pojo.catalogue.SearchType
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import com.raltemex.lib.pojo.catalogue.AssetNetwork

interface SearchViewModel {
    /**
     * Delivered once as a Single, unlike the results, which stream.
     */
    fun loadRecentSearches(context: Context): Single<List<String>>
    fun observeResults(searchType: SearchType): Flowable<SearchState>
    fun onQueryChanged(text: String, userSearched: Boolean, fromRecentSearchList: Boolean)
    fun selectSection(sectionId: String)
    fun selectGenre(genreId: String)
    fun selectType(typeId: String)

    fun onAssetClicked(
        activity: Activity,
        assetNetwork: AssetNetwork,
        position: Int,
        positionInSection: Int,
        sectionCount: Int,
        cardCount: Int
    )
}
