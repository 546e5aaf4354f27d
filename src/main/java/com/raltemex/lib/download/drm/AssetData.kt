/*
 * Holds an asset id and a variant id; from() builds one out of a stored LocalVariant.
 */
package com.raltemex.lib.download.drm

import com.raltemex.lib.download.store.LocalVariant

/**
 * Domain entity containing assetId and variantId
 */
data class AssetData(val assetId: String, val variantId: String) {
    companion object {
        fun from(variant: LocalVariant): AssetData {
            // The variant id is the variant's packagingTaskId.
            return AssetData(variant.assetId, variant.packagingTaskId)
        }
    }
}
