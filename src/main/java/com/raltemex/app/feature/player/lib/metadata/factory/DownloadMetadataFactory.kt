/*
 * Finds an asset's local download that is ready and carries DrmInfo.WvnModular. It then loads the
 * AssetNetwork stored for that download. The fetch methods run these lookups on the database
 * executor and block the caller for up to five seconds.
 */
package com.raltemex.app.feature.player.lib.metadata.factory

import androidx.annotation.UiThread
import com.raltemex.app.feature.downloads.UiDownload
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.client.DrmInfo
import com.raltemex.lib.download.client.ReadyDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.rx.scheduler.AppExecutors
import java.util.concurrent.TimeUnit

class DownloadMetadataFactory(
    private val downloadsToolkit: DownloadsToolkit,
    private val uiDownloadFactory: UiDownload.UiDownloadMapper
) {

    /**
     * Get first [ReadyDownload] with available mapping to [DrmInfo.WvnModular]
     */
    fun findWvnDownload(assetId: String): Pair<ReadyDownload, DrmInfo.WvnModular>? {
        val query = downloadsToolkit.queryBuilder().downloadForAsset(assetId)
        val localDownloads = downloadsToolkit.repoApi().selectLocalDownloads(query)

        return if (localDownloads.isNotEmpty()) {
            // Only the first local download is inspected. If it is not ready, or its DRM info is
            // of another kind, the result is null even when a later download would qualify.
            val download = localDownloads[0]
            if (download is ReadyDownload) {
                val drmInfo = download.drmInfo
                if (drmInfo is DrmInfo.WvnModular) download to drmInfo else null
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Get first [ReadyDownload] [AssetNetwork] with available mapping to [DrmInfo.WvnModular]
     */
    fun findAssetNetwork(assetId: String): AssetNetwork? =
        findDownloadWithAsset(assetId)?.first

    /**
     * Get first [ReadyDownload] and it's [AssetNetwork] with available mapping to [DrmInfo.WvnModular]
     */
    fun findDownloadWithAsset(assetId: String): Pair<AssetNetwork?, ReadyDownload>? =
        findWvnDownload(assetId)?.let { (downloadWithDrm, _) ->
            val repository = downloadsToolkit.assetNetworkRepository
            // The stored asset is looked up by the download's localId together with the asset id.
            // It may be null, and the pair is still returned.
            val assetNetwork = repository.get(downloadWithDrm.localId, assetId)
            assetNetwork to downloadWithDrm
        }

    @UiThread
    fun fetchAssetNetwork(assetId: String): AssetNetwork? {
        return AppExecutors.database().submit<AssetNetwork?> {
            // The blocking get throws TimeoutException after five seconds. A failure inside the
            // task surfaces as ExecutionException.
            findAssetNetwork(assetId)
        }.get(5L, TimeUnit.SECONDS)
    }

    @UiThread
    fun fetchOfflineItem(assetId: String): UiDownload? {
        return AppExecutors.database().submit<UiDownload?> {
            findDownloadWithAsset(assetId)?.let { (asset, download) ->
                asset?.let {
                    uiDownloadFactory.map(
                        download = download,
                        asset = asset,
                        downloadSize = download.sizeInBytes
                    )
                }
            }
        }.get(5L, TimeUnit.SECONDS)
    }
}
