package com.raltemex.app.feature.downloads.v3

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * The asset network is non-null here, as the preceding filter drops pairs without one.
 *
 * @see AssetNetworkFilter
 */
internal object NonNullPairMapper : (Pair<LocalDownload, AssetNetwork?>) -> Pair<LocalDownload, AssetNetwork> {
    /**
     * The !! throws NullPointerException if this runs before AssetNetworkFilter or without it.
     */
    override fun invoke(it: Pair<LocalDownload, AssetNetwork?>) =
        it.first to it.second!!
}
