/*
 * Reads the local download id from the params, loads that download from the store and hands it to
 * the given Model. The action it runs next is the one that Model returns.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.store.LocalDownloadStore

/**
 * Proxies Sam [ParametrizedAction] to our SAM variant.
 */
class ProxyAction(
    private val store: LocalDownloadStore,
    private val model: Model,
) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        val localDownloadId = actionParams.requireString("local-download-id")
        val localDownload = store.findById(localDownloadId)
        // The store lookup happens before the model runs, so the model always gets the stored
        // download.
        return model.accept(localDownload)
    }
}
