/*
 * Defines the sports view model's surface. It exposes a Flowable of RowsState for the UI to
 * observe, plus inputs for asset clicks, plays and views, filter changes, row selection and
 * tracking, and refresh.
 */
package com.raltemex.app.feature.sports

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.app.feature.sports.filter.viewmodel.pojo.FiltersViewState
import com.raltemex.app.feature.sports.vertical.viewmodel.pojo.RowsState
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem
import io.reactivex.rxjava3.core.Flowable

interface SportsViewModel {

    fun getProcessedState(): Flowable<RowsState>

    fun onAssetClicked(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    /**
     * The return type is nullable, so callers must handle the case where no selected row slug is
     * available.
     */
    fun getSelectedRowSlug(): String?

    fun onFiltersChanged(state: FiltersViewState)

    fun onFilterTypeSelected(filter: FilterTarget)

    fun selectRow(message: String)

    fun onAssetPlayed(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    /**
     * Both category and date are nullable, so a row selection can be tracked without either value.
     */
    fun trackRowSelection(category: String?, date: String?)

    fun onRefresh()

    fun onAssetViewed(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)
}
