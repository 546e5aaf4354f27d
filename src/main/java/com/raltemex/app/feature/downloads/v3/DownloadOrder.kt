/*
 * Orders download/network pairs by download state and then by a timestamp, using a single Long key
 * per download.
 */
package com.raltemex.app.feature.downloads.v3

import com.raltemex.lib.download.client.DoneDownload
import com.raltemex.lib.download.client.ErrorDownload
import com.raltemex.lib.download.client.InProgressDownload
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.NewDownload
import com.raltemex.lib.download.client.PausedDownload
import com.raltemex.lib.download.client.QueuedDownload
import com.raltemex.lib.download.client.ReadyDownload
import com.raltemex.lib.pojo.catalogue.AssetNetwork

/**
 * 1. InProgressDownload and DoneDownload by [LocalDownload.createdAt] ascending
 * 2. PausedDownload by createdAt ascending
 * 3. QueuedDownload by createdAt ascending
 * 4. NewDownload by createdAt ascending
 * 5. ErrorDownload
 * 6. ReadyDownload by expiration ascending
 * 7. Other downloads
 */
object DownloadOrder : Comparator<Pair<LocalDownload, AssetNetwork>> {

    override fun compare(o1: Pair<LocalDownload, AssetNetwork>, o2: Pair<LocalDownload, AssetNetwork>): Int {
        val d1 = o1.first
        val d2 = o2.first
        // The key is rank times epoch millis, and with timestamps of similar size the rank
        // dominates. For example, in-progress created at 1,700,000,000,000 gives 1.7e12. Paused
        // created earlier at 1,600,000,000,000 gives 3.2e12, so in-progress still comes first.
        // Within one rank, earlier times sort first.
        return compareValues(rankOf(d1) * timeOf(d1), rankOf(d2) * timeOf(d2))
    }

    /**
     * In-progress and done downloads share rank 1, so they interleave by creation time.
     */
    private fun rankOf(download: LocalDownload) =
        when (download) {
            is InProgressDownload -> 1
            is DoneDownload -> 1
            is PausedDownload -> 2
            is QueuedDownload -> 3
            is NewDownload -> 4
            is ErrorDownload -> 5
            is ReadyDownload -> 6
            else -> 7
        }

    private fun timeOf(download: LocalDownload) =
        if (download is ReadyDownload) {
            // Ready downloads sort by server expiry, falling back to creation time when the server
            // dates or the expiry are missing.
            download.serverDates?.expiresAt?.time ?: download.createdAt.time
        } else {
            download.createdAt.time
        }
}
