/*
 * Turns one pair into an ungrouped UI item, using the groups' factory and sizeOf, so deleted,
 * deleting and expired downloads report zero bytes.
 */
package com.raltemex.app.feature.downloads.v3

import com.raltemex.app.feature.downloads.UiDownload
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork

internal class DownloadItemMapper(
    private val groups: DownloadGroups
) : (Pair<LocalDownload, AssetNetwork>) -> UiDownload {

    override fun invoke(pair: Pair<LocalDownload, AssetNetwork>): UiDownload {
        val (download, assetNetwork) = pair
        return groups.uiDownloadFactory.map(download, assetNetwork, downloadSize = groups.sizeOf(download))
    }
}
