/*
 * Turns the download-library record for one asset into a stream of button states: it builds a
 * per-asset query, observes that single download, and maps each emission through
 * DownloadStateMapper.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular.DownloadStateMapper
import com.raltemex.lib.download.DownloadsToolkit

import io.reactivex.rxjava3.core.Flowable

class DownloadStateObserver(
    private val downloadsToolkit: DownloadsToolkit,
    private val toDownloadState: DownloadStateMapper,
) {

    fun observeDownloadState(assetId: String): Flowable<DownloadState> {
        val query = downloadsToolkit.queryBuilder().downloadForAsset(assetId)
        // The mapping runs once per library update, so subscribers get a new DownloadState each
        // time the stored download changes.
        return downloadsToolkit.repoApi().observeSingleDownload(query)
            .map(toDownloadState::toDownloadEntity)
    }
}
