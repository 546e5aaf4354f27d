package com.raltemex.lib.download.sam

import com.raltemex.lib.bus.Params
import com.raltemex.lib.download.store.LocalDownloadStore

/**
 * Marks the latest error of the local download as handled.
 *
 * @property downloadStore Store to find local download.
 * @property model Model to update the error.
 */
class MarkErrorAsHandledAction(
    private val downloadStore: LocalDownloadStore,
    private val model: MarkAsHandledModel,
) : ParametrizedAction() {

    override fun perform(actionParams: Params): Action {
        val localId = actionParams.requireString("local-download-id")
        val download = downloadStore.findById(localId)
        // Counted before marking. Terminates whenever the error count is a multiple of 3, e.g. 3,
        // 6 or 9, and also at 0 errors.
        val needTermination = download.errors.size % MAX_RETRY_ERRORS_IN_SESSION == 0
        // Runs even when terminating, so the error is marked handled either way.
        val action = model.accept(download)
        return if (needTermination) Action.TERMINATE else action
    }

    companion object {
        // How many retry errors are handled in a current session before terminating the synchronization.
        private const val MAX_RETRY_ERRORS_IN_SESSION = 3
    }
}
