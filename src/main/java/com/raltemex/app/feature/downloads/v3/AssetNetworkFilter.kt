/*
 * Keeps download/network pairs that have a network and, when a series id is given, only those
 * whose network's series has that id.
 */
package com.raltemex.app.feature.downloads.v3

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork

internal class AssetNetworkFilter(
    private val tvSeriesId: String?
) : (Pair<LocalDownload, AssetNetwork?>) -> Boolean {

    override fun invoke(pair: Pair<LocalDownload, AssetNetwork?>): Boolean {
        val (_, assetNetwork) = pair
        return assetNetwork != null
                && (tvSeriesId == null || assetNetwork.tvSeries?.id == tvSeriesId)
    }
}
