/*
 * Orders episodes by season number, treating a missing season as 0, then by episode number within
 * a season. Subtraction gives the sign: S1E3 sorts before S2E1 because 1 − 2 < 0.
 */
package com.raltemex.app.feature.downloads.v3

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork

internal object NetworkIndexComparator : Comparator<Pair<LocalDownload, AssetNetwork>> {

    override fun compare(left: Pair<LocalDownload, AssetNetwork>, right: Pair<LocalDownload, AssetNetwork>): Int {
        val leftNetwork = left.second
        val rightNetwork = right.second

        val leftSeason = leftNetwork.season?.number ?: 0
        val rightSeason = rightNetwork.season?.number ?: 0
        return if (leftSeason == rightSeason) {
            // Same season: order by episode number
            leftNetwork.number - rightNetwork.number
        } else {
            leftSeason - rightSeason
        }
    }
}
