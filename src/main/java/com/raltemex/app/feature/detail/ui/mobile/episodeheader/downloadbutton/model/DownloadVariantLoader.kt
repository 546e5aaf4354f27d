/*
 * Fetches the downloadable variants of one video from the repository API, sending the current
 * session's access token and the device codec list, and emits only the variant list.
 */
package com.raltemex.app.feature.detail.ui.mobile.episodeheader.downloadbutton.model

import com.raltemex.app.data.CodecCapabilityProvider
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.pojo.catalogue.VideoNetwork
import com.raltemex.lib.pojo.download.VariantNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import com.raltemex.lib.rx.scheduler.AppSchedulers
import io.reactivex.rxjava3.core.Single

class DownloadVariantLoader(
    private val showmaxApi: RepositoryApi,
    private val userSessionStore: UserSessionStore,
    private val schedulers: AppSchedulers,
    private val downloadCapabilitiesHelper: CodecCapabilityProvider
) {

    /**
     * Kotlin evaluates these arguments when the method is called, not at subscription, so the
     * token and codecs are read at that moment. The request then runs on bg3, and its result is
     * delivered on ui3.
     */
    fun getDownloadVariants(video: VideoNetwork): Single<List<VariantNetwork>> = showmaxApi.getDownload(
        videoId = video.id,
        encoding = "mpd_widevine_modular",
        accessToken = userSessionStore.getCurrent().accessToken,
        capabilities = downloadCapabilitiesHelper.getCodecs()
    )
        .map { it.variants }
        .subscribeOn(schedulers.bg3())
        .observeOn(schedulers.ui3())
}
