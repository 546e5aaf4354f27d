/*
 * Defines the calls through which the leanback detail screen receives an asset, its rows, loading
 * state, errors or an empty result.
 */
package com.raltemex.app.feature.detail.ui.leanback

import com.raltemex.app.feature.detail.ui.leanback.cell.AssetsRow
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.viewmodel.ViewContract

interface DetailLeanbackView : ViewContract {

    fun showAsset(asset: AssetNetwork)

    fun showAssetsRows(rows: List<AssetsRow>)

    fun setLoading(show: Boolean)

    fun showError(throwable: Throwable)

    fun showEmpty()
}
