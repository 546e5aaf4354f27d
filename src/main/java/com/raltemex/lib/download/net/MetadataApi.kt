/*
 * Fetches the remote download list from the factory's download service, then maps the response
 * into a domain result.
 */
package com.raltemex.lib.download.net

class MetadataApi(
    private val apiServiceFactory: ApiServiceFactory,
) {

    fun listRemoteDownloads(): BlockingResponse<RemoteDownloads> {
        val response = apiServiceFactory.downloadApi().listRemoteDownloads()
        return RemoteDownloadsResponseMapper.toDomainEntity(response)
    }

}
