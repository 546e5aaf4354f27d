/*
 * Holds one user's list entry for an asset: playback progress, that progress as a 0–1 fraction,
 * and last update time.
 */
package com.raltemex.app.feature.userLists.lib.pojo

import androidx.annotation.FloatRange
import com.raltemex.lib.pojo.catalogue.EventAssetType
import java.util.Date

data class UserlistEntry(
    val assetId: String,
    val userId: String,
    val videoId: String?,
    val progress: Long,
    @FloatRange(from = 0.0, to = 1.0) val progressPercent: Float,
    val updatedAt: Date,
    val eventAssetType: EventAssetType?,
)
