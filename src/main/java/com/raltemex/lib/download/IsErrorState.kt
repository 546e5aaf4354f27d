/*
 * Condition for failed downloads. It is true when the local side holds an unhandled error, or when
 * the remote state is one of FAILED_STATES.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.download.store.RemoteDownload
import com.raltemex.lib.state.Condition

object IsErrorState : Condition<DownloadMergedState> {

    /**
     * Exact, case-sensitive state strings; isFailed applies the same check for callers that hold
     * only a state string.
     */
    val FAILED_STATES = listOf("failed", "lic_failed", "early_lic_failed")

    fun isFailed(state: String): Boolean {
        return FAILED_STATES.contains(state)
    }

    override fun detect(model: DownloadMergedState): Boolean {
        if (model.local.latestUnhandledError != null) {
            return true
        }
        val remote: RemoteDownload? = model.remote
        return remote != null && FAILED_STATES.contains(remote.state)
    }

    override fun toString(): String {
        return "IsErrorState{}"
    }

}
