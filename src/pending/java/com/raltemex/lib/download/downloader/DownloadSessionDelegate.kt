/*
 * Decides how to enqueue a local download, based on the state stored for its remote record. A
 * finished remote state yields a single completed state at once. Otherwise the classic or modular
 * session does the work, errors become states through a handler built for this download, and the
 * stream stops once the download is removed.
 */
package com.raltemex.lib.download.downloader

import com.raltemex.lib.download.sam.DownloadConditions
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.RemoteDownloadStore
import rx.Observable

/**
 * Delegates download requests to classic or modular download.
 */
class DownloadSessionDelegate(
    private val downloadErrorFactory: PersistDownloadError.Factory,
    private val classicDownloadSession: ClassicDownloadSession,
    private val modularDownloadSession: ModularDownloadSession,
    private val remoteDownloadStore: RemoteDownloadStore,
    private val conditions: DownloadConditions
) : DownloadSession() {

  /**
   * Remote states that count as already finished, so no new transfer is started.
   */
  private val completedStates = hashSetOf(
      "ready",
      "done",
      "playing",
      "expired")

  override fun enqueue(download: LocalDownload): Observable<DownloadContentState> {
    // A null remoteId throws IllegalStateException, while a missing remote record gives a null
    // state that is not in the set.
    val downloadState = remoteDownloadStore.findByRemoteId(checkNotNull(download.remoteId))?.state

    if (downloadState in completedStates) {
      return Observable.just(DownloadContentState.buildCompletedState(download.id))
    }

    // The handler is built per download so that any error is turned into a state for this
    // download.
    val errorHandler = downloadErrorFactory.create(download)
    return if (download.isClassic) {
      classicDownloadSession.enqueue(download)
    } else {
      modularDownloadSession.enqueue(download)
    }.onErrorReturn(errorHandler).takeUntil(conditions.downloadIsRemoved(download.id))
  }
}
