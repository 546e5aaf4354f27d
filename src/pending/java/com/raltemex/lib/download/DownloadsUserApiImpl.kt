/*
 * Removes or recovers every local download for the user id from the authentication info. It reads
 * the list once, calls the action on each item and logs any failure. Subscriptions are kept in one
 * CompositeSubscription so that release can cancel those still pending.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.Query
import com.raltemex.lib.info.InfoProvider
import com.raltemex.lib.log.Logger
import rx.Observable
import rx.subscriptions.CompositeSubscription

class DownloadsUserApiImpl(
        private val logger: Logger,
        private val infoProvider: InfoProvider,
        private val repoApi: DownloadsRepoApiImpl
) : DownloadsUserApi() {
    private val compositeSubscription = CompositeSubscription()

    override fun removeAll() {
        compositeSubscription.add(
                allLocalDownloads().subscribe({ downloads ->
                    for (download in downloads) {
                        download.remove()
                    }
                },
                { e ->
                    logger.e("Failed to remove all downloads", e)
                })
        )
    }

    override fun recoverAll() {
        compositeSubscription.add(
                allLocalDownloads().subscribe({ downloads ->
                    for (download in downloads) {
                        download.recover()
                    }
                },
                { e ->
                    logger.e("Failed to recover all downloads", e)
                })
        )
    }

    private fun allLocalDownloads(): Observable<List<LocalDownload>> {
        // The user id is read on every call, so each operation queries the user current at that
        // moment.
        val query = Query(userId = infoProvider.getAuthenticationInfo().userId)
        return repoApi.observeLocalDownloads(query).first()
    }

    fun release() {
        // clear unsubscribes the held subscriptions but leaves the set usable, so removeAll and
        // recoverAll still work afterwards.
        compositeSubscription.clear()
    }
}
