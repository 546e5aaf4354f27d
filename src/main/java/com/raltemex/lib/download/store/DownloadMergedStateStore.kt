/*
 * Joins each local download record with its remote record and its file content state to build
 * merged download states, either as one-off lookups or as reactive streams. observeQuery and
 * select enrich every local download with blocking lookups to the remote store and file state
 * repo, through mapLocalDownload. observeSingleDownload instead picks one primary local download
 * and combines live remote and content-state streams for it. A TimeoutException is raised if the
 * first content state takes longer than TIMEOUT_TO_FIRST_EMIT seconds.
 */
package com.raltemex.lib.download.store

import com.raltemex.lib.download.downloader.DownloadFileStateRepo
import io.reactivex.rxjava3.core.Flowable
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Merges local downloads with their remote downloads and content states.
 *
 * Input of this repository is [LocalDownloadStore] & [RemoteDownloadStore], and output is multiple
 * [DownloadMergedState] entries.
 */
class DownloadMergedStateStore(
    private val localDownloadStore: LocalDownloadStore,
    private val remoteDownloadStore: RemoteDownloadStore,
    private val fileStateRepo: DownloadFileStateRepo
) {

    fun observeQuery(query: DownloadQuery): Flowable<List<DownloadMergedState>> {
        // Each local emission is enriched by querying the remote store and file state repo once. A
        // change in remote or content state alone does not cause a new emission here.
        return localDownloadStore.observeWholeDatabase(query).flatMap { localDownloads ->
            Flowable.just(mapLocalDownload(localDownloads))
        }
    }

    fun observeSingleDownload(query: DownloadQuery): Flowable<List<DownloadMergedState>> {
        // switchMap drops the inner streams of the previous primary download whenever the local
        // list changes. An empty list emits an empty result.
        return localDownloadStore.observe(query).switchMap { localDownloads ->
            val localDownload = localDownloads.takePrimaryDownload()
                ?: return@switchMap Flowable.just(emptyList())

            // Without a remoteId, a single empty list is emitted, so combineLatest still fires
            // with a null remote.
            val remoteDownloadFlowable = localDownload.remoteId?.let { remoteId ->
                remoteDownloadStore.observeById(remoteId)
            } ?: Flowable.just(emptyList())

            // only the first content state has to arrive within the timeout
            val downloadContentStateFlowable = fileStateRepo.observeContentState(localDownload.id)
                .timeout(Flowable.timer(TIMEOUT_TO_FIRST_EMIT, TimeUnit.SECONDS)) { Flowable.never<Any>() }
                .onErrorResumeNext { t: Throwable ->
                    Flowable.error(
                        if (t is TimeoutException) {
                            // replace the plain timeout exception with one naming the download
                            TimeoutException("failed to observe content state for ${localDownload.id}")
                        } else t
                    )
                }

            // combineLatest emits only after both streams have emitted at least once, which is why
            // the content state stream has a first-emission timeout.
            Flowable.combineLatest(
                remoteDownloadFlowable,
                downloadContentStateFlowable,
                { observedRemoteDownloads, observedDownloadState ->
                    listOf(
                        DownloadMergedState(
                            local = localDownload,
                            remote = observedRemoteDownloads.firstOrNull(),
                            contentState = observedDownloadState
                        )
                    )
                }
            )
        }
    }

    fun findByLocalId(downloadId: String): DownloadMergedState {
        val localDownload = localDownloadStore.findById(downloadId)
        val localRemoteId = localDownload.remoteId
        // The content state is only queried when a remoteId exists. Otherwise both remote and
        // contentState stay null, and calculateProgress returns 0.
        return if (localRemoteId != null) {
            val remoteDownload = remoteDownloadStore.findByRemoteId(localRemoteId)
            val status = fileStateRepo.queryContentState(downloadId)
            DownloadMergedState(localDownload, remoteDownload, status)
        } else {
            DownloadMergedState(localDownload)
        }
    }

    fun select(query: DownloadQuery): List<DownloadMergedState> {
        return Collections.unmodifiableList(
            mapLocalDownload(localDownloadStore.select(query))
        )
    }

    fun all(): List<DownloadMergedState> {
        // Drops deleted and deleting downloads. Active and expired ones remain.
        return select(
            DownloadQuery.withExcludeStates(
                HashSet(
                    listOf(
                        "deleted", "deleting"
                    )
                )
            )
        )
    }

    private fun mapLocalDownload(localDownloads: List<LocalDownload>): List<DownloadMergedState> {
        return localDownloads.map { localDownload ->
            DownloadMergedState(
                localDownload,
                localDownload.remoteId?.let { remoteId -> remoteDownloadStore.findByRemoteId(remoteId) },
                fileStateRepo.queryContentState(localDownload.id)
            )
        }
    }

    /**
     * Tries to take the most prioritized download.
     * Active downloads are the most prioritized, then expired downloads, then pending deletion
     * downloads, and then deleted downloads.
     *
     * In case there are multiple downloads with the same priority, the first one takes priority.
     */
    private fun List<LocalDownload>.takePrimaryDownload(): LocalDownload? {
        // The fold replaces the current pick only on a strictly higher priority, so ties keep the
        // earlier entry. For example, [expired A, active B, active C] yields B. Any unknown
        // localState throws and errors the stream.
        return firstOrNull()?.let { first ->
            drop(1).fold(first) { primary, download ->
                if (getDownloadPriority(primary.localState) < getDownloadPriority(download.localState)) {
                    download
                } else {
                    primary
                }
            }
        }
    }

    private fun getDownloadPriority(localState: String): Int = when (localState) {
        "active" -> 3
        "expired" -> 2
        "deleting" -> 1
        "deleted" -> 0
        else -> throw IllegalStateException("unknown local state $localState")
    }

    companion object {
        /** Time in seconds to wait for the first content state emission. */
        private const val TIMEOUT_TO_FIRST_EMIT = 8L
    }
}
