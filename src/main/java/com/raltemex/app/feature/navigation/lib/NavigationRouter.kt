/*
 * Chooses the Activity to start for each navigation target, picking a leanback or mobile screen by
 * asking UserLeanbackDetector on every call. It holds no state beyond its two injected helpers and
 * returns nothing. Each method either starts the screen on the given activity or throws. Two
 * targets have no leanback screen and throw UnsupportedOperationException there, so callers must
 * not reach them on leanback.
 */
package com.raltemex.app.feature.navigation.lib

import android.app.Activity
import android.content.Intent
import com.raltemex.app.feature.about.ui.leanback.AboutLeanbackActivity
import com.raltemex.app.feature.about.ui.mobile.AboutActivity
import com.raltemex.app.feature.contentcards.ContentCardsActivity
import com.raltemex.app.feature.helpAndFeedback.ui.mobile.HelpAndFeedbackActivity
import com.raltemex.app.feature.profile.management.leanback.ProfileManagementLeanbackActivity
import com.raltemex.app.feature.settings.ui.leanback.SettingsLeanbackActivity
import com.raltemex.app.feature.settings.ui.mobile.SettingsActivity
import com.raltemex.app.feature.sports.SportsActivity
import com.raltemex.app.feature.uiFragments.leanback.HomeActivity
import com.raltemex.app.feature.uiFragments.leanback.LbSideMenuView
import com.raltemex.app.feature.userLists.ui.mobile.UserlistActivity
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

class NavigationRouter(
    private val userLeanbackDetector: UserLeanbackDetector,
    private val webViewIntentBuilder: WebViewIntentFactory,
) {
    /**
     * Delegates on every call instead of caching, so each open method sees the detector's current
     * answer.
     */
    fun isLeanback(): Boolean {
        return userLeanbackDetector.isLeanback()
    }

    fun openAbout(activity: Activity) {
        if (isLeanback()) {
            activity.startActivity(Intent(activity, AboutLeanbackActivity::class.java))
        } else {
            AboutActivity.start(activity)
        }
    }

    /**
     * Content cards have a single screen and no leanback branch.
     */
    fun openContentCards(activity: Activity) {
        ContentCardsActivity.start(activity)
    }

    fun openProfileManagement(activity: Activity) {
        if (isLeanback()) {
            activity.startActivity(ProfileManagementLeanbackActivity.createIntent(activity))
        } else {
            // On mobile, profile management opens the web view intent built by
            // WebViewIntentFactory.profileIntent.
            openWebView(activity)
        }
    }

    fun openRecentlyWatched(activity: Activity) {
        if (isLeanback()) {
            // Throws instead of starting a screen, and the exception reaches the caller unhandled.
            throw UnsupportedOperationException("Recently watched screen for leanback is not implemented yet")
        } else {
            UserlistActivity.startRecentlyWatched(activity)
        }
    }

    fun openMyLists(activity: Activity) {
        // On leanback, My Lists has no screen of its own: HomeActivity starts with startMenuItem
        // set to MY_LISTS. openSports does the same with SPORT.
        if (isLeanback()) {
            activity.startActivity(
                HomeActivity.createIntent(
                    context = activity,
                    startMenuItem = LbSideMenuView.MenuItem2.MY_LISTS
                )
            )
        } else {
            UserlistActivity.startMyLists(activity)
        }
    }

    fun openSports(activity: Activity) {
        if (isLeanback()) {
            activity.startActivity(
                HomeActivity.createIntent(
                    context = activity,
                    startMenuItem = LbSideMenuView.MenuItem2.SPORT
                )
            )
        } else {
            SportsActivity.start(activity)
        }
    }

    fun openSettings(activity: Activity) {
        if (isLeanback()) {
            // Leanback starts the settings activity by class with a plain Intent, while mobile
            // uses SettingsActivity.createIntent.
            activity.startActivity(Intent(activity, SettingsLeanbackActivity::class.java))
        } else {
            activity.startActivity(SettingsActivity.createIntent(activity))
        }
    }

    fun openHelp(activity: Activity) {
        if (isLeanback()) {
            // As with recently watched, leanback has no help screen, so openHelp throws for every
            // leanback caller.
            throw UnsupportedOperationException("Help screen for leanback is not implemented yet")
        } else {
            HelpAndFeedbackActivity.start(activity)
        }
    }

    private fun openWebView(activity: Activity) {
        activity.startActivity(webViewIntentBuilder.profileIntent(activity))
    }
}
