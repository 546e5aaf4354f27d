/*
 * Decides whether the tombstone screen must replace normal routing, and starts it when it must.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.app.Activity
import com.raltemex.app.feature.tombstone.leanback.TombstoneLeanbackActivity
import com.raltemex.lib.analytics.governor.AbTestsProvider
import com.raltemex.lib.info.UserSessionStore

class TombstoneHelper(
    private val userSessionStore: UserSessionStore,
    private val abTestsProvider: AbTestsProvider
) {
    fun showTombstoneIfNeeded(activity: Activity): Boolean {
        // Either the session's isTombstoned or isFlag117366 is enough; returning true tells the
        // caller the screen was already started.
        if (userSessionStore.current.isTombstoned || abTestsProvider.isFlag117366) {
            activity.startActivity(TombstoneLeanbackActivity.createIntent(activity))
            return true
        }
        return false
    }
}
