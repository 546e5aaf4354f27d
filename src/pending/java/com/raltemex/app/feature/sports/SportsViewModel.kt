package com.raltemex.app.feature.sports

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowsState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import io.reactivex.rxjava3.core.Flowable

/**
 * Backs the sports tab. Action methods return nothing; their results reach the UI only as new
 * RowsState emissions from observeItems.
 */
interface SportsViewModel {

    fun observeItems(): Flowable<RowsState>

    fun openAsset(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun getCurrentTab(): String

    fun updateFilterState(state: FiltersViewState)

    fun applyFilter(filter: FilterTarget)

    fun showMessage(message: String)

    fun openDetails(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun selectCategory(category: String, date: String)

    fun refresh()

    fun showAssetOptions(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)
}
