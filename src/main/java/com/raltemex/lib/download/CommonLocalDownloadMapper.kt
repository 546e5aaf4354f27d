/*
 * Copies the fields common to every download state into a LocalDownload builder, using the
 * holder's merged local state and api.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload

internal object CommonLocalDownloadMapper {
    fun mapFields(builder: LocalDownload.Builder, holder: ApiHolder) {
        val mergedState = holder.mergedState
        val local = mergedState.local
        with(local.localVariant) {
            builder.apply {
                // this@with reads from localVariant, because a bare assetId inside apply would
                // resolve to the builder's own property.
                assetId = this@with.assetId
                videoId = this@with.videoId
                userId = local.userId
                localId = local.id
                sizeInBytes = size
                createdAt = local.createdAt
                downloadsApi = holder.api
            }
        }
    }
}
