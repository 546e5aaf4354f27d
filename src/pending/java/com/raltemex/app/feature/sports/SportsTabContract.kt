package com.raltemex.app.feature.sports

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem

/**
 * Actions the sports tab UI forwards. Each asset action carries the source row and the analytics
 * data used for tracking.
 */
interface SportsTabContract {
    fun openDetails(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun trackScreen(additional: AnalyticsAssetData)

    fun playAsset(single: AssetNetwork, row: RowItem, fromRestore: Boolean, additional: AnalyticsAssetData)

    fun openAsset(asset: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun shareAsset(asset: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun applyFilter(filter: FilterTarget)

    fun showAssetOptions(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)
}
