/*
 * Condition for paused content. It needs a content state whose pauseReason is anything other than
 * -1; without a content state it is false.
 */
package com.raltemex.lib.download

import com.raltemex.lib.download.store.DownloadMergedState
import com.raltemex.lib.state.Condition

object IsPausedState : Condition<DownloadMergedState> {

    override fun detect(model: DownloadMergedState): Boolean {
        val contentState = model.contentState
        return contentState != null && contentState.pauseReason != -1
    }
}
