/*
 * Watches local downloads outside the deleting and deleted states on a background scheduler. It
 * rebuilds a UI list on each distinct emission: each download is paired with its network, pairs
 * without one (or outside the requested series) are dropped, and the rest are sorted by
 * DownloadOrder. With no series id, the list has one item per series or standalone network. With a
 * series id, it has one item per episode, ordered by season and episode.
 */
package com.raltemex.app.feature.downloads.v3

import com.raltemex.app.feature.downloads.UiDownload
import com.raltemex.app.feature.downloads.UiDownload.UiDownloadMapper
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.download.client.DeletedDownload
import com.raltemex.lib.download.client.DeletingDownload
import com.raltemex.lib.download.client.ExpiredDownload
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.Query
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Flowable

/**
 * Observes local downloads, grouped by TV series.
 */
class DownloadGroups(
    private val downloadsToolkit: DownloadsToolkit,
    private val appSchedulers: AppSchedulers,
    internal val uiDownloadFactory: UiDownloadMapper
) {

    /**
     * Passing null yields the grouped overview of every download. Passing an id yields that
     * series' episodes.
     */
    fun observeGroupedDownloads(
        tvSeriesId: String? = null
    ): Flowable<List<UiDownload>> = downloadsToolkit
        .repoApi()
        .observeLocalDownloads(
            Query(
                excludeStates = setOf("deleting", "deleted")
            )
        )
        .subscribeOn(appSchedulers.bg3())
        .distinctUntilChanged()
        .switchMap { downloads ->
            val sortedDownloads = downloads
                .asSequence()
                .map(AssetNetworkPairMapper(downloadsToolkit))
                .filter(AssetNetworkFilter(tvSeriesId))
                .map(NonNullPairMapper)
                .sortedWith(DownloadOrder)
            // groupBy keeps first-seen key order, so groups follow DownloadOrder and first() is
            // each group's best-ranked download. For example, two episodes of series S plus one
            // movie M give two items: S with a count of 2, and M with a null count.
            val result = if (tvSeriesId == null) {
                // Group episodes by their TV series
                sortedDownloads
                    .groupBy { (localMovie, assetNetwork) ->
                        assetNetwork.tvSeries?.id ?: assetNetwork.id
                    }
                    .values
                    .map { localMoviePairs ->
                        // Select the localMovie and assetNetwork of the first appropriate item.
                        val (localMovie, assetNetwork) = localMoviePairs.first()
                        // Null for items without a series, otherwise the number of downloads
                        // grouped under that series.
                        val groupCount = assetNetwork.tvSeries?.id?.let { localMoviePairs.size }

                        // Sum the sizes of all episodes in the group
                        val sizeInBytes: Long
                        val assetIds: List<String>
                        // A standalone item reports only its own size and an empty id list.
                        if (groupCount == null) {
                            sizeInBytes = sizeOf(localMovie)
                            assetIds = mutableListOf()
                        } else {
                            val localDownloadGroup = localMoviePairs
                                .map { (localMovie) -> localMovie }
                                .filter { localDownload ->
                                    localDownload !is DeletedDownload &&
                                            localDownload !is DeletingDownload
                                }

                            // sizeOf counts expired downloads as zero, so a 300 MB finished
                            // episode plus an expired 200 MB one totals 300 MB.
                            sizeInBytes = localDownloadGroup.sumOf {
                                sizeOf(it)
                            }

                            // Collects the localId of every remaining download in the group.
                            assetIds = localDownloadGroup.map(LocalDownload::localId)
                        }

                        uiDownloadFactory.map(localMovie, assetNetwork, groupCount, sizeInBytes, assetIds)
                    }
            } else {
                // The second sort is stable, so episodes with equal season and episode numbers
                // keep their DownloadOrder sequence.
                sortedDownloads
                    // Order first by S and then by E
                    .sortedWith(NetworkIndexComparator)
                    .map(DownloadItemMapper(this))
                    .toList()
            }
            // The single-item Flowable emits the finished list, and switchMap forwards it
            // downstream.
            Flowable.just(result)
        }

    /**
     * Deleted, deleting and expired downloads count as zero bytes. All others report their stored
     * size.
     */
    internal fun sizeOf(download: LocalDownload) =
        if (download is DeletedDownload ||
            download is DeletingDownload ||
            download is ExpiredDownload
        ) {
            0L
        } else {
            download.sizeInBytes
        }
}
