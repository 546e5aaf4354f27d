/*
 * Loads the local download named by the "local-download-id" parameter and returns the next action
 * that DownloadStateResolver picks for it, so starting re-enters the state machine from the stored
 * state.
 */
package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.store.LocalDownloadStore

/**
 * Delegates the action again to [DownloadStateResolver].
 */
internal class StartDownloadAction(
    private val state: DownloadStateResolver,
    private val store: LocalDownloadStore
) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        val localId = actionParams.requireString("local-download-id")
        val state = this.state
        val download = store.findById(localId)
        return state.nextAction(download)
    }
}
