/*
 * Assembles every download action as a ParametrizedAction, so callers work with one common type.
 * The module keeps no state. There are four shapes. ProxyAction pairs the local download store
 * with a model, either the state resolver wrapped in a new ProxyModel or a model given by the
 * caller. ChainAction joins two such proxies. SimpleReportStateAction instances differ only in
 * their type string. Pass-through providers return an already built action as the common type.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.sam.ChainAction
import com.raltemex.lib.download.sam.DeleteLocalDownloadContentModel
import com.raltemex.lib.download.sam.DeleteLocalDownloadModel
import com.raltemex.lib.download.sam.DownloadContentAction
import com.raltemex.lib.download.sam.DownloadStateResolver
import com.raltemex.lib.download.sam.EventRequestFactory
import com.raltemex.lib.download.sam.ExpireLocalDownloadAction
import com.raltemex.lib.download.sam.FindAndDeleteRemoteDownload
import com.raltemex.lib.download.sam.LicenseAcquisitionAction
import com.raltemex.lib.download.sam.MarkAsDeletingModel
import com.raltemex.lib.download.sam.MarkAsHandledModel
import com.raltemex.lib.download.sam.MarkErrorAsHandledAction
import com.raltemex.lib.download.sam.MigrateMasterUserId
import com.raltemex.lib.download.sam.ParametrizedAction
import com.raltemex.lib.download.sam.ProxyAction
import com.raltemex.lib.download.sam.ProxyModel
import com.raltemex.lib.download.sam.RefreshVariantUrlAction
import com.raltemex.lib.download.sam.ReportProgressStateAction
import com.raltemex.lib.download.sam.SimpleReportStateAction
import com.raltemex.lib.download.sam.StartDownloadAction
import com.raltemex.lib.download.sam.SyncAllAction
import com.raltemex.lib.download.sam.SyncDownloadActionFactory
import com.raltemex.lib.download.store.LocalDownloadStore

/**
 * Provides the actions used by the download mechanism.
 */
internal class ActionModule {

    /**
     * Wraps the resolver in a new ProxyModel over the store. providesMarkAsPlayingAction,
     * providesRecoverDeleting and providesRecoverDownload are built exactly the same way, so these
     * four providers differ only in name.
     */
    fun provideProcessDownloading(
        downloadStore: LocalDownloadStore,
        downloadState: DownloadStateResolver
    ): ParametrizedAction {
        // Each call creates a new ProxyModel and ProxyAction, so nothing is shared between two
        // calls or between providers.
        return ProxyAction(
            store = downloadStore,
            model = ProxyModel(downloadState)
        )
    }

    /**
     * Unlike the resolver-backed proxies, the caller's MarkAsDeletingModel is used directly, not
     * wrapped in ProxyModel.
     */
    fun providesDeleteLocalDownload(
        store: LocalDownloadStore,
        markAsDeleting: MarkAsDeletingModel
    ): ParametrizedAction {
        // Only the ProxyAction is new here; the store and the model are the caller's instances.
        return ProxyAction(
            store = store,
            model = markAsDeleting
        )
    }

    /**
     * Both proxies share one store. The content-deletion proxy is passed to ChainAction before the
     * record-deletion proxy, so swapping the arguments changes their place in the chain.
     */
    fun providesDeleteLocalDownloadAction(
        store: LocalDownloadStore,
        deleteLocalDownloadModel: DeleteLocalDownloadModel,
        deleteLocalDownloadContentModel: DeleteLocalDownloadContentModel
    ): ParametrizedAction = ChainAction(
        ProxyAction(
            store = store,
            model = deleteLocalDownloadContentModel
        ),
        ProxyAction(
            store = store,
            model = deleteLocalDownloadModel
        )
    )

    /**
     * Type "create". Eight providers build SimpleReportStateAction: this one plus delete,
     * complete_download, expire, license_banned, license_granted, play and start. All take the
     * same three dependencies and differ only in the type string.
     */
    fun providesInitAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "create",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * Same construction as providesProcessDownloading, with a fresh ProxyModel around the
     * resolver.
     */
    fun providesMarkAsPlayingAction(
        downloadStore: LocalDownloadStore,
        downloadState: DownloadStateResolver
    ): ParametrizedAction = ProxyAction(
        store = downloadStore,
        model = ProxyModel(downloadState)
    )

    /**
     * Same resolver-backed proxy as providesProcessDownloading.
     */
    fun providesRecoverDeleting(
        downloadStore: LocalDownloadStore,
        downloadState: DownloadStateResolver
    ): ParametrizedAction = ProxyAction(
        store = downloadStore,
        model = ProxyModel(downloadState)
    )

    /**
     * Same resolver-backed proxy as providesProcessDownloading.
     */
    fun providesRecoverDownload(
        downloadStore: LocalDownloadStore,
        downloadState: DownloadStateResolver
    ): ParametrizedAction = ProxyAction(
        store = downloadStore,
        model = ProxyModel(downloadState)
    )

    /**
     * Not a proxy. The store and the MarkAsHandledModel go to MarkErrorAsHandledAction by
     * position, store first.
     */
    fun providesRecoverNetworkErrorAction(
        downloadStore: LocalDownloadStore,
        model: MarkAsHandledModel
    ): ParametrizedAction = MarkErrorAsHandledAction(downloadStore, model)

    /**
     * Same report action with type "delete".
     */
    fun providesReportDeleteAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "delete",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * The type string is "complete_download". It is written out here and not taken from the method
     * name.
     */
    fun providesReportDoneStateAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "complete_download",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * Report action with type "expire".
     */
    fun providesReportExpireAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "expire",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * Report action with type "license_banned", spelled as written in the string.
     */
    fun providesReportLicenseBanedAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "license_banned",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * Report action with type "license_granted".
     */
    fun providesReportLicenseGrantedAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "license_granted",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * Report action with type "play".
     */
    fun providesReportPlayingAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "play",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * Report action with type "start".
     */
    fun providesStartClassicAction(
        syncDownloadActionFactory: SyncDownloadActionFactory,
        localDownloadStore: LocalDownloadStore,
        requestFactory: EventRequestFactory
    ): ParametrizedAction = SimpleReportStateAction(
        type = "start",
        syncDownloadActionFactory = syncDownloadActionFactory,
        localDownloadStore = localDownloadStore,
        requestFactory = requestFactory
    )

    /**
     * Pass-through: returns the injected ExpireLocalDownloadAction unchanged, typed as
     * ParametrizedAction.
     */
    fun providesExpireLocalDownloadAction(expireLocalDownloadAction: ExpireLocalDownloadAction): ParametrizedAction =
        expireLocalDownloadAction

    /**
     * Pass-through: returns its argument unchanged.
     */
    fun providesFindAndDeleteRemoteDownload(action: FindAndDeleteRemoteDownload): ParametrizedAction = action

    /**
     * Pass-through: returns its argument unchanged.
     */
    fun providesLicenseAcquisitionAction(action: LicenseAcquisitionAction): ParametrizedAction = action

    /**
     * Pass-through: returns the MigrateMasterUserId instance as a ParametrizedAction.
     */
    fun providesMigrateMasterUserId(migrateMasterUserId: MigrateMasterUserId): ParametrizedAction =
        migrateMasterUserId

    /**
     * Pass-through of a DownloadContentAction. providesStartDownloadingFiles takes the same type,
     * so given the same instance both return that one object.
     */
    fun providesModularResumeDownloadContent(contentAction: DownloadContentAction): ParametrizedAction =
        contentAction

    /**
     * Pass-through: returns its argument unchanged.
     */
    fun providesRefreshVariantUrl(action: RefreshVariantUrlAction): ParametrizedAction = action

    /**
     * Pass-through: returns its argument unchanged.
     */
    fun providesReportDownloadProgress(action: ReportProgressStateAction): ParametrizedAction = action

    /**
     * Pass-through: returns its argument unchanged.
     */
    fun providesStartDownloadAction(action: StartDownloadAction): ParametrizedAction = action

    /**
     * Returns its DownloadContentAction unchanged, like providesModularResumeDownloadContent.
     */
    fun providesStartDownloadingFiles(downloadContentAction: DownloadContentAction): ParametrizedAction =
        downloadContentAction

    /**
     * Pass-through: returns the SyncAllAction unchanged.
     */
    fun providesSyncAllAction(action: SyncAllAction): ParametrizedAction = action
}
