/*
 * Chooses which player activity to start: PipSinglePlayerActivity when PipSupport reports
 * picture-in-picture available, otherwise SinglePlayerActivity, checking again on every call.
 */
package com.raltemex.lib.singleplayer.util

import android.content.Context
import android.content.Intent
import com.raltemex.lib.singleplayer.PipSinglePlayerActivity
import com.raltemex.lib.singleplayer.PlayerData
import com.raltemex.lib.singleplayer.SinglePlayerActivity

class SinglePlayerIntentFactory(
    private val pipHelper: PipSupport
) {

    fun createIntent(activityContext: Context, data: PlayerData): Intent {
        return if (pipHelper.isPipAvailable()) {
            PipSinglePlayerActivity.createIntent(activityContext, data)
        } else {
            SinglePlayerActivity.intentFor(activityContext, data)
        }
    }
}
