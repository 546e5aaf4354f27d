/*
 * Works as an RxJava mapping function that adds to a content state its local download record and,
 * when that record has a remote id, the matching remote record, and returns all three as a
 * DownloadMergedState.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.downloader.DownloadContentState
import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.RemoteDownloadStore

import io.reactivex.rxjava3.functions.Function

class ToMergedState(
    private val localDownloadStore: LocalDownloadStore,
    private val remoteDownloadStore: RemoteDownloadStore
) : Function<DownloadContentState, DownloadMergedState> {

    override fun apply(content: DownloadContentState): DownloadMergedState {
        val download = localDownloadStore.findById(content.localDownloadId)
        // remote is null when the download has no remoteId; otherwise it is whatever
        // findByRemoteId returns.
        val remote = download.remoteId?.let { remoteDownloadStore.findByRemoteId(it) }
        return DownloadMergedState(download, remote, content)
    }
}
