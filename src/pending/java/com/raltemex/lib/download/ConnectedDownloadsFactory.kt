package com.raltemex.lib.download

import com.raltemex.lib.download.client.Download
import com.raltemex.lib.download.client.DownloadTask
import rx.Observable

/**
 * Higher-order functional implementation of the downloads factory. Forwards `enqueue()`
 * commands from the outer world into the Observable chain.
 */
class ConnectedDownloadsFactory(
    private val apiFactory: ApiFactory,
    private val delegate: DownloadsFactoryImpl
) : DownloadsFactory() {

    /**
     * The delegate is reached only through apiFactory's Observable, and the task is enqueued
     * inside that chain.
     */
    override fun enqueue(task: DownloadTask): Observable<Download> {
        return apiFactory.asObservable(delegate)
            .c { it.enqueue(task) }
    }

}
