/*
 * Copies a client Query into a store DownloadQuery field by field, turning the naturalSort flag
 * into an optional sort.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.Query
import com.raltemex.lib.download.store.DownloadQuery

/**
 * Mapper from the 'client' side [Query] to a database [DownloadQuery].
 */
object DownloadQueryMapper : ToDataEntityMapper<Query, DownloadQuery> {
    /**
     * True gives SortCondition("created_at", asc = false), which is newest first; false leaves
     * sortCondition null.
     */
    override fun toDataEntity(domainEntity: Query): DownloadQuery = with(domainEntity) {
        DownloadQuery(
            masterUserId = masterUserId,
            assetId = assetId,
            videoId = videoId,
            sortCondition = naturalSort.takeIf { it }?.let { DownloadQuery.SortCondition("created_at", asc = false) },
            excludeStates = excludeStates
        )
    }
}
