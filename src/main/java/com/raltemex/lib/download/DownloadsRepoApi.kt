package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.client.Query
import com.raltemex.lib.pojo.media.Restrictions
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * [DownloadsRepoApi] provides type safe and optimized observation methods for all downloads related data.
 */
abstract class DownloadsRepoApi {

    /**
     * Attempts to retrieve a variant restrictions for a download with given [query].
     *
     * If no asset is available, null is returned.
     */
    abstract fun getRestrictions(query: Query): Restrictions?

    /**
     * Observe downloads defined by [query]. In case of no download matched, an empty list is emitted to the stream.
     * There is no deduplication on the stream emissions.
     *
     * @param query [Query]
     * @return [Flowable]<[List]<[LocalDownload]>>
     */
    abstract fun observeLocalDownloads(query: Query): Flowable<List<LocalDownload>>

    /**
     * Observe download defined by [query]. In case of many downloads matched, only last is emitted.
     *
     * In case that download is not found, [NoneDownload] is emitted.
     *
     * @param query [Query]
     * @return [Flowable]<[LocalDownload]>
     */
    abstract fun observeSingleDownload(query: Query): Flowable<LocalDownload>

    /**
     * Synchronously pull downloads defined by [query].
     *
     * @param query [Query]
     * @return [List]<[LocalDownload]>
     */
    abstract fun selectLocalDownloads(query: Query): List<LocalDownload>

    /**
     * Returns a [Single] with the available storage space in bytes.
     */
    abstract fun getAvailableSize(): Single<Long>

    /**
     * An [Flowable] stream of remaining downloads.
     */
    abstract fun getRemainingDownloads(): Flowable<Int>

    /**
     * Returns an amount of downloads limit.
     */
    abstract fun getDownloadLimit(): Int

    /**
     * Synchronously checks whether any download returned by the current user's download query is a
     * ready download. Returns false when nothing matches. It reads the current state once and does
     * not follow later changes.
     */
    abstract fun hasPlayableDownload(): Boolean
}
