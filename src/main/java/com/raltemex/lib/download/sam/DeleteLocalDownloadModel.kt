/*
 * Marks a local download deleted: drops its asset from the network repository, then writes the
 * deleted state, and finishes with TERMINATE.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.download.store.AssetNetworkRepository
import com.raltemex.lib.download.store.LocalDownload
import com.raltemex.lib.download.store.LocalDownloadUpdateActions

class DeleteLocalDownloadModel(
        private val updateActions: LocalDownloadUpdateActions,
        private val assetNetworkRepository: AssetNetworkRepository
) : Model() {

    override fun accept(download: LocalDownload): Action {
        assetNetworkRepository.remove(download.id, download.localVariant.assetId)
        // The state write is skipped when the record is already in the deleted state.
        if ("deleted" != download.localState) {
            updateActions.updateDownloadState(download.id, "deleted")
        }
        return Action.TERMINATE
    }
}
