/*
 * Exposes a DownloadsRepoApiImpl as a DownloadsRepoApi: the list query calls it directly, while
 * each observe method passes the repository through apiFactory.asObservable and issues the query
 * inside the c lambda.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.Query
import com.raltemex.lib.download.client.RemoteDownload
import rx.Observable

class DownloadsRepoApiConnect(
    private val repoApi: DownloadsRepoApiImpl,
    private val apiFactory: ApiFactory
) : DownloadsRepoApi() {

    /**
     * This is a synchronous call on repoApi itself, without going through apiFactory.
     */
    override fun selectLocalDownloads(query: Query): List<LocalDownload> {
        return repoApi.selectLocalDownloads(query)
    }

    override fun observeSingleDownload(query: Query): Observable<LocalDownload> {
        return apiFactory.asObservable(repoApi)
            .c { it.observeSingleDownload(query) }
    }


    override fun observeLocalDownloads(query: Query): Observable<List<LocalDownload>> {
        return apiFactory.asObservable(repoApi)
            .c { it.observeLocalDownloads(query) }
    }

    /**
     * Forwards to the identically named observerRemoteDownloads on the repository.
     */
    override fun observerRemoteDownloads(query: Query): Observable<List<RemoteDownload>> {
        return apiFactory.asObservable(repoApi)
            .c { it.observerRemoteDownloads(query) }
    }
}
