/*
 * Starts the download of one chosen variant. It builds a task from the asset, video and variant,
 * enqueues it with the downloads toolkit, and maps the result into a DownloadState. Only after
 * that succeeds does it log a download-started analytics event. The event always reports Widevine
 * modular DRM over DASH, whatever the variant.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.downloadvariant.modular

import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.entity.DownloadState
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.interaction.DownloadQualitySettings
import com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model.observedownloadstate.modular.DownloadStateMapper
import com.raltemex.app.feature.downloads.lib.DownloadTaskFactory
import com.raltemex.lib.analytics.constant.DrmType
import com.raltemex.lib.analytics.constant.StreamingProtocol
import com.raltemex.lib.analytics.constant.WidevineVariant
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.download.DownloadsToolkit
import com.raltemex.lib.pojo.catalogue.AssetNetwork
import com.raltemex.lib.pojo.catalogue.VideoNetwork
import com.raltemex.lib.pojo.download.VariantNetwork
import io.reactivex.rxjava3.core.Single

class ModularVariantDownloader(
    private val downloadsToolkit: DownloadsToolkit,
    private val downloadCompatTaskMapper: DownloadTaskFactory,
    private val toDownloadState: DownloadStateMapper,
    private val navEventFactory: NavEventFactory,
    private val defaultQualitySettings: DownloadQualitySettings,
    private val eventLogger: EventLogger,
) {

    fun execute(
        asset: AssetNetwork,
        video: VideoNetwork,
        variant: VariantNetwork,
    ): Single<DownloadState> =
        downloadCompatTaskMapper.createDownloadTask(
            asset = asset,
            video = video,
            variant = variant,
        )
            .let(downloadsToolkit.genericApi()::enqueue)
            .map(toDownloadState::toDownloadEntity)
            .doOnSuccess { downloadState ->
                navEventFactory.downloadStarted(
                    downloadId = downloadState.downloadId,
                    packagingTaskId = variant.packagingTaskId,
                    videoId = video.id,
                    assetId = asset.id,
                    quality = variant.encodingPackage.value,
                    qualityPreselected = !defaultQualitySettings.getAskEachTime(),
                    audioLang = video.language?.iso6393,
                    encoding = WidevineVariant.MPD_WIDEVINE_MODULAR,
                    streamingProtocol = StreamingProtocol.DASH,
                    drm = DrmType.WV_MODULAR,
                )
                    .let(eventLogger::log)
            }
}
