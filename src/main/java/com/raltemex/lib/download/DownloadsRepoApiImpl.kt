/*
 * Answers download queries by reading merged states from DownloadMergedStateStore and mapping them
 * to LocalDownload through the collection mapper, pairing each state with the injected Downloads
 * API in an ApiHolder. injectDownloadsApi must be called before any method that maps states, or
 * the lateinit downloadsApi throws on first access. Restrictions come from LocalDownloadStore,
 * while size and quota queries are delegated to DownloadsPreconditions and
 * RemainingDownloadsRepository.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.Downloads
import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.NoneDownload
import com.raltemex.lib.download.client.Query
import com.raltemex.lib.download.client.QueryBuilder
import com.raltemex.lib.download.client.ReadyDownload
import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.download.store.DownloadMergedStateStore
import com.raltemex.lib.download.store.DownloadQuery
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.RemainingDownloadsRepository
import com.raltemex.lib.pojo.media.Restrictions
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Generic implementation of [DownloadsRepoApi]. It provides mapping from [DownloadMergedState] models to domain
 * [LocalDownload] entities. Implementation is based on [DownloadMergedStateStore] semantics.
 */
class DownloadsRepoApiImpl(
    private val mergedStateStore: DownloadMergedStateStore,
    private val localDownloadMapper: CollectionEntityMapper<LocalDownload, ApiHolder>,
    private val queryBuilder: QueryBuilder,
    private val localDownloadStore: LocalDownloadStore,
    private val remainingDownloadsRepository: RemainingDownloadsRepository,
    private val downloadsPreconditions: DownloadsPreconditions
) : DownloadsRepoApi() {

    private lateinit var downloadsApi: Downloads

    override fun getRestrictions(query: Query): Restrictions? {
        val queryEntity = query.toDataEntity()

        // Retrieves last inserted variant from a database.
        val restrictions = localDownloadStore.select(queryEntity).firstOrNull()?.localVariant?.restrictions

        // Only the security and HDCP levels are copied into the domain Restrictions, and the
        // result is null when no row matched or the variant has no restrictions.
        return restrictions?.let {
            Restrictions(securityLevel = it.securityLevel, hdcpLevel = it.hdcpLevel)
        }
    }

    override fun hasPlayableDownload(): Boolean {
        // Uses the query from downloadForUser and returns true as soon as any mapped entry is a
        // ReadyDownload, or false for an empty result.
        val queryEntity = queryBuilder.downloadForUser().toDataEntity()
        return mergedStateStore
            .select(queryEntity)
            .mapToClientEntity()
            .any { it is ReadyDownload }
    }

    override fun observeLocalDownloads(query: Query): Flowable<List<LocalDownload>> =
        with(mergedStateStore.observeQuery(query.toDataEntity())) {
            // Every store emission is mapped again with no deduplication, so repeated equal lists
            // reach subscribers again.
            map(mapToClientEntity())
        }

    override fun observeSingleDownload(query: Query): Flowable<LocalDownload> =
        with(mergedStateStore.observeSingleDownload(query.toDataEntity())) {
            // An empty list becomes NoneDownload, and otherwise the last element is emitted; for
            // example, three matches emit models[2].
            map(mapToClientEntity())
                .flatMap { models ->
                    if (models.isEmpty()) Flowable.just(NoneDownload)
                    else Flowable.just(models[Math.max(0, models.size - 1)])
                }
        }

    override fun selectLocalDownloads(query: Query): List<LocalDownload> =
        with(mergedStateStore.select(query.toDataEntity())) {
            mapToClientEntity()
        }

    override fun getAvailableSize(): Single<Long> = downloadsPreconditions.getAvailableSize()

    override fun getRemainingDownloads(): Flowable<Int> = remainingDownloadsRepository.remaining

    override fun getDownloadLimit(): Int = remainingDownloadsRepository.limit

    fun injectDownloadsApi(downloads: Downloads) {
        downloadsApi = downloads
    }

    private fun Query.toDataEntity(): DownloadQuery = DownloadQueryMapper.toDataEntity(this)

    /**
     * Wraps each state with downloadsApi in an ApiHolder before the bulk mapping, so this reads
     * the lateinit field.
     */
    private fun List<DownloadMergedState>.mapToClientEntity(): List<LocalDownload> =
        map { ApiHolder(downloadsApi, it) }.let { localDownloadMapper.toDomainEntityList(it) }

    /**
     * Wraps the list extension in an RxJava Function so that map on the Flowable streams can use
     * it.
     */
    private fun mapToClientEntity(): Function<List<DownloadMergedState>, List<LocalDownload>> =
        Function { rawData -> rawData.mapToClientEntity() }
}
