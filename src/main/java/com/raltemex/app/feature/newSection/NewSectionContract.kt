/*
 * Click callbacks on assets, each given the activity, the asset and an index, plus the switch
 * between section tab types.
 */
package com.raltemex.app.feature.newSection

import android.app.Activity
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.viewmodel.ViewMarker

/** What the "NewSection" screen asks of its view model. */
interface NewSectionContract : ViewMarker {

    fun onAssetClick(activity: Activity, asset: AssetNetwork, index: Int)

    fun onAssetDirectPlay(activity: Activity, asset: AssetNetwork, index: Int)

    fun onAssetTrailerPlay(activity: Activity, asset: AssetNetwork, index: Int)

    fun changeSectionType(type: NewSectionTabsAdapter.Type)
}
