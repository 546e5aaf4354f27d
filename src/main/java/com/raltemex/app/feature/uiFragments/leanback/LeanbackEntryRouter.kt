/*
 * Picks the first screen to show and finishes the calling activity on every path. The checks run
 * in order: tombstone, missing access token, profile picker, then Home. The first match wins, so a
 * tombstoned user never reaches the welcome screen.
 */
package com.raltemex.app.feature.uiFragments.leanback

import android.app.Activity
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.raltemex.app.config.WhosWatchingService
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.profile.management.mobile.ProfileManagementMobileActivity
import com.raltemex.app.feature.welcome.leanback.WelcomeLeanbackActivity
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class LeanbackEntryRouter(
    private val userSessionStore: UserSessionStore,
    private val whosWatchingService: WhosWatchingService,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val tombstoneHelper: TombstoneHelper
) {
    fun openAppropriateScreen(activity: Activity) {
        if (tombstoneHelper.showTombstoneIfNeeded(activity)) {
            // no-op, tombstone is being shown
        } else if (userSessionStore.current.hasNoAccessToken()) {
            activity.startActivity(WelcomeLeanbackActivity.createIntent(activity))
        } else if (whosWatchingService.shouldShowProfiles() && !userSessionStore.current.hasNoAccessToken()) {
            // The profile screen variant follows the device type reported by userLeanbackDetector.
            val profileManagementActivity = if (userLeanbackDetector.isLeanback())
                ProfileManagementLeanbackActivity.createIntent(activity)
            else
                ProfileManagementMobileActivity.createIntent(activity)

            // Builds a two-screen back stack with Home at the bottom, flagged
            // FLAG_ACTIVITY_CLEAR_TASK, and profile management on top, so leaving profiles lands
            // on Home.
            TaskStackBuilder.create(activity)
                .addNextIntent(HomeActivity.createIntent(activity).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                .addNextIntent(profileManagementActivity)
                .startActivities()
        } else {
            activity.startActivity(HomeActivity.createIntent(activity))
        }
        // Runs after every branch, including the tombstone one, so this routing activity does not
        // stay open.
        activity.finish()
    }
}
