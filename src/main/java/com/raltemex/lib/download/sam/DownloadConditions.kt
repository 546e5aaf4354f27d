/*
 * Signals once when a stored download record reaches the deleted or deleting state.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadStore
import io.reactivex.rxjava3.core.Flowable

class DownloadConditions(private val downloadStore: LocalDownloadStore) {

    fun downloadIsRemoved(downloadId: String): Flowable<LocalDownload> {
        // Emits at most one item; if the observed stream completes without a match, firstOrError
        // makes it fail instead.
        return downloadStore.observe(downloadId)
                .filter { d ->
                    "deleted" == d.localState || "deleting" == d.localState
                }
                .firstOrError()
                .toFlowable()
    }
}
