/*
 * Condition that matches when the local state is exactly "deleted"; a null local state simply does
 * not match.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.Condition

object IsDeletedState : Condition<DownloadMergedState> {

    override fun detect(model: DownloadMergedState): Boolean {
        return "deleted" == model.local.localState
    }

    override fun toString(): String {
        return "IsDeletedState{}"
    }

}
