/*
 * Providers that wire the download state machinery by hand. They build one
 * DownloadMergedStateStore over the local, remote and file-state sources, and five
 * DownloadStateResolver instances. Each resolver pairs a MergedStateToEvent transition, made from
 * a DownloadStateFactory candidate, with a store. A final provider collects the five resolvers
 * into a set. The resolvers differ only in their candidate and in the tag string passed alongside
 * the logger.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.downloader.DownloadFileStateRepo
import com.raltemex.lib.download.sam.DownloadStateFactory
import com.raltemex.lib.download.sam.DownloadStateResolver
import com.raltemex.lib.download.sam.MergedStateToEvent
import com.raltemex.lib.download.store.DownloadMergedStateStore
import com.raltemex.lib.download.store.LocalDownloadStore
import com.raltemex.lib.download.store.RemoteDownloadStore
import com.raltemex.lib.log.AppLogger

internal class DownloadStateModule {

    fun providesDownloadMergedState(
        localDownloadStore: LocalDownloadStore,
        remoteDownloadStore: RemoteDownloadStore,
        fileStateRepo: DownloadFileStateRepo
    ): DownloadMergedStateStore {
        // The resolvers below receive this store as their stateStore parameter.
        return DownloadMergedStateStore(localDownloadStore, remoteDownloadStore, fileStateRepo)
    }

    /**
     * setOf keeps the argument order but drops equal elements, so passing the same resolver twice
     * yields fewer than five entries.
     */
    fun providesAllStates(
        state1: DownloadStateResolver,
        state2: DownloadStateResolver,
        state3: DownloadStateResolver,
        state4: DownloadStateResolver,
        state5: DownloadStateResolver
    ): Set<DownloadStateResolver> {
        return setOf(
                state1,
                state2,
                state3,
                state4,
                state5
            )
    }

    fun providesNewDownloadState(
            stateFactory: DownloadStateFactory,
            stateStore: DownloadMergedStateStore,
            logger: AppLogger
    ): DownloadStateResolver {
        // Pairs the forNewCandidate candidate with the logger and the tag for-new-download; the
        // other four providers follow this shape with their own candidate and tag.
        val transition = MergedStateToEvent(
            stateFactory.forNewCandidate(),
            logger,
            "for-new-download"
        )
        // If the caller passes one store to every provider, all five resolvers share that single
        // merged-state store.
        return DownloadStateResolver(transition, stateStore)
    }

    fun providesRecoverDownloadState(
            stateFactory: DownloadStateFactory,
            stateStore: DownloadMergedStateStore,
            logger: AppLogger
    ): DownloadStateResolver {
        // Uses the recover candidate and its own tag.
        val transition = MergedStateToEvent(
            stateFactory.forRecoverCandidate(),
            logger,
            "for-recover-download"
        )
        return DownloadStateResolver(transition, stateStore)
    }

    fun providesDeleteDownloadState(
            stateFactory: DownloadStateFactory,
            stateStore: DownloadMergedStateStore,
            logger: AppLogger
    ): DownloadStateResolver {
        // Uses the delete candidate and its own tag.
        val transition = MergedStateToEvent(
            stateFactory.forDeleteCandidate(),
            logger,
            "for-delete-download"
        )
        return DownloadStateResolver(transition, stateStore)
    }

    fun providesDownloadingDownloadState(
            stateFactory: DownloadStateFactory,
            stateStore: DownloadMergedStateStore,
            logger: AppLogger
    ): DownloadStateResolver {
        // Uses the downloading candidate and its own tag.
        val transition = MergedStateToEvent(
            stateFactory.forDownloading(),
            logger,
            "for-downloading-download"
        )
        return DownloadStateResolver(transition, stateStore)
    }

    fun providesPlayingDownloadState(
            stateFactory: DownloadStateFactory,
            stateStore: DownloadMergedStateStore,
            logger: AppLogger
    ): DownloadStateResolver {
        // Uses the playing candidate and its own tag.
        val transition = MergedStateToEvent(
            stateFactory.forPlaying(),
            logger,
            "for-playing-download"
        )
        return DownloadStateResolver(transition, stateStore)
    }
}
