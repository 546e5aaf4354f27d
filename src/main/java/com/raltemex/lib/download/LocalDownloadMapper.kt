/*
 * Picks the first condition in the map that matches the ApiHolder's merged state, and maps with
 * the mapper paired to it. Mapping in the other direction is not supported.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.client.LocalDownload
import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.state.Condition

/**
 * Maps to a LocalDownload with the first mapper whose condition matches the merged state.
 *
 */
internal class LocalDownloadMapper(
    private val logger: AppLogger,
    mappers: Map<Condition<DownloadMergedState>, ToDomainEntityMapper<out LocalDownload?, in ApiHolder>>
) : CollectionEntityMapper<LocalDownload, ApiHolder>() {
    private val mappers: Map<Condition<DownloadMergedState>, ToDomainEntityMapper<LocalDownload, ApiHolder>>

    init {
        // cast is workaround, but means same thing
        this.mappers = mappers as Map<Condition<DownloadMergedState>, ToDomainEntityMapper<LocalDownload, ApiHolder>>
    }

    override fun toDataEntity(domainEntity: LocalDownload): ApiHolder {
        throw UnsupportedOperationException("This mapping is not supported!")
    }

    override fun toDomainEntity(dataEntity: ApiHolder): LocalDownload {
        val mergedState = dataEntity.mergedState
        // Iteration follows the map's own order. When conditions overlap, the map must keep
        // insertion order, as mapOf does, for the intended mapper to win.
        for ((key, value) in mappers) {
            if (key.detect(mergedState)) {
                return value.toDomainEntity(dataEntity)
            }
        }

        // No condition matched, so the state is logged and InvalidClientDownloadState is thrown;
        // IncorrectStateHandlerMapper turns that into a client error download.
        logger.warn("Can not map LocalDownload to client entity: " + mergedState)
        throw InvalidClientDownloadState()
    }
}
