/*
 * Pairs each download with the network the toolkit repository returns for its local and asset ids.
 * The network may be null, and AssetNetworkFilter later drops those pairs.
 */
package com.raltemex.app.feature.downloads.v3

import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork

internal class AssetNetworkPairMapper(
    private val downloadsToolkit: DownloadsToolkit
) : (LocalDownload) -> Pair<LocalDownload, AssetNetwork?> {

    override fun invoke(download: LocalDownload) =
        download to downloadsToolkit.assetNetworkRepository.get(download.localId, download.assetId)
}
