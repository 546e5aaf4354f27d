package com.raltemex.lib.pojo.asset

import androidx.annotation.IntRange
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * Keep information about showmax asset that can be continued in watching and it's progress percentage.
 *
 * @property[continueWatchingAsset] asset detail
 * @property[progressPercentage] progress percentage - how much of the [continueWatchingAsset]
 *                               progress (from 0 to 100%), i.e. null if do not know progress percentage
 */
data class ContinueWatching(
    val continueWatchingAsset: AssetNetwork,
    @IntRange(from = 0, to = 100) val progressPercentage: Int?
) {

    /**
     * True if progress percentage is set and greater than 0.
     */
    fun hasProgress(): Boolean = progressPercentage != null && progressPercentage > 0

    /**
     * Check if percentage is in the range to be shown as continue watching, i.e. from 1% to 95%.
     */
    fun isProgressInRange(): Boolean = progressPercentage in 1..95

    /**
     * Empty companion so other code can declare extension functions that are called on
     * ContinueWatching itself, like static helpers.
     */
    companion object
}
