/*
 * Condition that matches when the local state is exactly "deleting"; a null local state simply
 * does not match.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.Condition

object IsDeletingState : Condition<DownloadMergedState> {

    override fun detect(model: DownloadMergedState): Boolean {
        return "deleting" == model.local.localState
    }

    override fun toString(): String {
        return "IsDeletingState{}"
    }

}
