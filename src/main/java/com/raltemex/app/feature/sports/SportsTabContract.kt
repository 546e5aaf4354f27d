/*
 * Declares the actions a sports tab passes upward: clicking, playing or opening an episode of an
 * asset, adding it to or removing it from my events, opening lineups and selecting a filter. Each
 * asset action carries the asset, its row and analytics data.
 */
package com.raltemex.app.feature.sports

import com.raltemex.app.feature.analytics.AnalyticsAssetData
import com.raltemex.app.feature.sports.filter.view.FilterTarget
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.uifragments.RowItem

interface SportsTabContract {
    fun onAssetClick(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun onLineupsClick(additional: AnalyticsAssetData)

    fun openEpisode(single: AssetNetwork, row: RowItem, fromRestore: Boolean, additional: AnalyticsAssetData)

    fun addMyEvent(asset: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun removeMyEvent(asset: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)

    fun selectFilter(filter: FilterTarget)

    fun requestPlay(single: AssetNetwork, row: RowItem, additional: AnalyticsAssetData)
}
