/*
 * Chooses the intent that lets a user upgrade their subscription. On non-leanback devices this is
 * a web view; on leanback it is either an error message screen or the native upgrade activity.
 */
package com.raltemex.app.feature.auth

import android.app.Activity
import android.content.Intent
import com.raltemex.app.R
import com.raltemex.app.feature.auth.ui.leanback.UpgradeSubscriptionActivity
import com.raltemex.app.feature.error.leanback.ErrorActivity
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.info.UserSessionStore
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector

public class UpgradeIntentFactory(
    private val webViewIntentBuilder: WebViewIntentFactory,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val userSessionStore: UserSessionStore
) {
    public fun buildUpgradeIntent(activity: Activity, reason: String, validStatuses: List<String>? = null): Intent {
        // The reason and valid statuses are passed to both upgrade screens; only the error message
        // intent ignores them.
        return when (userLeanbackDetector.isLeanback()) {
            false -> {
                webViewIntentBuilder.upgradeIntentForReason(activity, reason, validStatuses)
            }
            true -> {
                //not logged in
                if (userSessionStore.current.hasNoAccessToken()) {
                    ErrorActivity.createMessageIntent(
                        activity,
                        activity.getString(R.string.upgrade_on_web)
                    )
                } else {
                    UpgradeSubscriptionActivity.createIntent(activity, reason, validStatuses)
                }
            }
        }
    }

    companion object
}
