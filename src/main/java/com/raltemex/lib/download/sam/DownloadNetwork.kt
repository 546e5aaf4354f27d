package com.raltemex.lib.download.sam

import io.reactivex.rxjava3.core.Single

/**
 * Downloads end-point of the API.
 */
interface DownloadNetwork {

    /**
     * Get variants for the given asset.
     *
     * @param remoteId asset ID
     * @param encodingPackage encoding package
     * @param videoId video id (optional)
     * @return package of asset variants
     */
    fun getVariants(remoteId: String, encodingPackage: String, videoId: String? = null): Single<com.raltemex.lib.pojo.download.DownloadNetwork>
}
