/*
 * Builds the display-ready form of a local download from a LocalDownload and its catalogue asset.
 * The mapper looks up the download's video to get a duration and picks a title from the asset
 * type. Size and duration go through the formatter, and the download state comes from the state
 * mapper.
 */
package com.raltemex.app.feature.downloads

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular.DownloadStateMapper
import com.raltemex.app.feature.downloads.v2.DownloadInfoFormatter
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.pojo.asset.AssetType
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.VideoNetwork

/**
 * Size and duration are already formatted strings. The episode id list is whatever the caller
 * passed in, empty by default.
 */
data class UiDownload(
    val downloadId: DownloadId,
    val assetId: AssetId,
    val tvSeriesId: AssetId?,
    val userId: String,
    val imageUrl: String?,
    val imageTvSeriesUrl: String?,
    val title: String,
    val size: String,
    val state: DownloadState,
    val assetType: AssetType,
    val duration: String?,
    val episodeCount: Int?,
    val season: Int?,
    val listOfDownloadedEpisodeIds: List<AssetId>
) {
    class UiDownloadMapper(private val metadataFormatter: DownloadInfoFormatter,
                           private val toDownloadState: DownloadStateMapper) {
        /**
         * A non-null episodeCount marks a series-level entry. It keeps the series title rather
         * than the numbered episode title, and it reports the type as TV_SERIES.
         */
        fun map(download: LocalDownload, asset: AssetNetwork, episodeCount: Int? = null, downloadSize: Long,
                listOfEpisodeIds: List<AssetId> = emptyList()): UiDownload {
            val videoNetwork: VideoNetwork? = asset.findVideo(download.videoId)

            // Scales the video duration by 1000 before formatting, so 90.5 gives 90500. A missing
            // video gives 0.
            val duration: Long = ((videoNetwork?.duration ?: 0f) * 1000L).toLong()
            // Stays empty when no applicable title is present.
            var title = ""
            // Episodes take the series title; a single episode (no episode count) shows "<number>. <title>"
            if (asset.type == AssetType.EPISODE) {
                asset.tvSeries?.title?.let { title = it }
                // Runs after the series title is set, so it overwrites it when the asset has a title.
                if (episodeCount == null) {
                    // For example, number 3 and title Pilot give "3. Pilot".
                    asset.title?.let { title = "${asset.number}. $it" }
                }
            } else {
                asset.title?.let { title = it }
            }
            // With no episodeCount, asset.type must be non-null, or the non-null assertion throws.
            return UiDownload(
                downloadId = download.localId,
                assetId = download.assetId,
                userId = download.userId,
                imageUrl = asset.downloadImagePath,
                imageTvSeriesUrl = asset.downloadImageTvSeriesPath,
                title = title,
                size = metadataFormatter.formatSize(downloadSize),
                state = toDownloadState.toDownloadEntity(download),
                assetType = episodeCount?.let { AssetType.TV_SERIES } ?: asset.type!!,
                duration = metadataFormatter.formatDuration(duration),
                episodeCount = episodeCount,
                season = asset.season?.number,
                tvSeriesId = asset.tvSeries?.id,
                listOfDownloadedEpisodeIds = listOfEpisodeIds
            )
        }
    }
}
