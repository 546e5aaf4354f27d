/*
 * Passes on the download-state stream for an asset. Consecutive equal states are dropped, and a
 * slow subscriber receives only the newest state.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.usecase

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.DownloadStateObserver
import io.reactivex.rxjava3.core.Flowable

class ObserveDownloadStateUseCase(
    private val observeDownloadStateModel: DownloadStateObserver
) {

    /**
     * `distinctUntilChanged` compares states with `equals`, so identical repeats reach subscribers
     * only once.
     */
    fun observeDownloadState(assetId: String): Flowable<DownloadState> {
        return observeDownloadStateModel.observeDownloadState(assetId)
            .distinctUntilChanged()
            .onBackpressureLatest()
    }
}
