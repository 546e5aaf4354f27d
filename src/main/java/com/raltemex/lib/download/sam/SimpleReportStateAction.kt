package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.store.LocalDownloadStore

/**
 * Action which is responsible for sending simple stuff to the BE via the sync download action.
 *
 * Works as data extractor only.
 */
internal class SimpleReportStateAction(
    private val syncDownloadActionFactory: SyncDownloadActionFactory,
    private val localDownloadStore: LocalDownloadStore,
    private val requestFactory: EventRequestFactory,
    private val type: String
) : ParametrizedAction() {

    /**
     * One type string picks both the event body and the sync action that sends it. A missing
     * download id throws.
     */
    override fun perform(actionParams: Params): Action {
        val localId = actionParams.requireString("local-download-id")
        val download = localDownloadStore.findById(localId)
        val request = requestFactory.genericEvent(download, type)
        return syncDownloadActionFactory.create(type).perform(download, request)
    }
}
