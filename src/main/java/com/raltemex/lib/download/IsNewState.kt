/*
 * Condition for a download the remote side has no record of yet, judged only by a null remote
 * state.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.Condition

object IsNewState : Condition<DownloadMergedState> {

    override fun detect(model: DownloadMergedState): Boolean {
        return model.remote == null
    }

    override fun toString(): String {
        return "IsNewState{}"
    }
}
