package com.raltemex.app.data.remote.tmp

import com.raltemex.app.data.CodecCapabilityProvider
import com.raltemex.lib.download.sam.DownloadNetwork
import com.raltemex.lib.repository.network.api.RepositoryApi
import io.reactivex.rxjava3.core.Single

/**
 * Download data source.
 * @param showmaxApi Showmax API backend
 * @param downloadCodecHelper Helper for getting supported codecs for download
 */
class ShowmaxDownloadNetwork(
    private val showmaxApi: RepositoryApi,
    private val downloadCodecHelper: CodecCapabilityProvider
) : DownloadNetwork {
    /**
     * The variant may be null and is passed on unchanged. The current codec list is read again for
     * every request.
     */
    override fun getVariants(
        videoId: String,
        encoding: String,
        variant: String?
    ): Single<com.raltemex.lib.pojo.download.DownloadNetwork> =
        showmaxApi.getDownload(videoId, encoding, variant, downloadCodecHelper.getCodecs())
}
