/*
 * Condition for expired downloads. Without a remote record it is false, even if the local state
 * says expired.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.Condition
import java.util.Date

object IsExpiredState : Condition<DownloadMergedState> {

    override fun detect(model: DownloadMergedState): Boolean {
        val remote = model.remote ?: return false
        if ("expired" == remote.state) {
            return true
        } else if ("expired" == model.local.localState) {
            return true
        } else {
            // Otherwise the remote expiry is compared with the current time: an expiresAt one
            // second in the past matches, and a null one does not.
            val expiresAt = remote.expiresAt ?: return false
            return expiresAt.compareTo(Date()) < 0
        }
    }

    override fun toString(): String {
        return "IsExpiredState{}"
    }

}
