/*
 * Builds a Widevine modular download task from the toolkit's builder, using the variant's PSSH. It
 * then sets the variant, video and asset data describing what to fetch.
 */
package com.raltemex.app.feature.downloads.lib

import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.client.DownloadTask
import com.raltemex.lib.download.client.DownloadVariant
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.VideoNetwork
import com.raltemex.lib.pojo.download.VariantNetwork

class DownloadTaskFactory(private val toolkit: DownloadsToolkit) {

    /**
     * Requires non-null variant.pssh and variant.url; a null in either throws before the task is
     * built.
     */
    fun createDownloadTask(asset: AssetNetwork, video: VideoNetwork, variant: VariantNetwork): DownloadTask {
        return toolkit.taskBuilder()
            .widevineModularTask(variant.pssh!!)
            .apply {
                downloadVariant = DownloadVariant(
                    variantId = variant.packagingTaskId,
                    assetId = asset.id,
                    videoId = video.id,
                    encodingPackage = variant.encodingPackage.value,
                    url = variant.url!!,
                    size = variant.size,
                    restrictions = variant.restrictions
                )
                // The whole asset is also attached to the task.
                assetNetwork = asset
            }
            .build()
    }
}
