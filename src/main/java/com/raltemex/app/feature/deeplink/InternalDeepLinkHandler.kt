/*
 * Turns a deep link URL into an Intent the app can start itself, and falls back to
 * DeepLinkViewModel otherwise. resolveIntent picks the target. start and launch then try to open
 * it, through startActivity or an ActivityResultLauncher. A null intent or a thrown exception
 * sends the URL to the view model instead, through openLink or openResource. The leanback check
 * changes several outcomes.
 */
package com.raltemex.app.feature.deeplink

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import com.raltemex.app.feature.auth.UpgradeIntentFactory
import com.raltemex.app.feature.auth.ui.leanback.SignUpLeanbackActivity
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import javax.inject.Inject

/**
 * Checks deep link that may be internal to app and starts appropriate activity or fall back to [DeepLinkViewModel].
 */
class InternalDeepLinkHandler @Inject constructor(
    private val upgradeIntentFactory: UpgradeIntentFactory,
    private val webViewIntentBuilder: WebViewIntentFactory,
    private val userLeanbackDetector: UserLeanbackDetector,
    private val deepLinkViewModel: DeepLinkViewModel,
) {

    private fun resolveIntent(activity: Activity, url: String?): Intent? = url?.let {
        return@let when {
            url.startsWith("showmax://sport_upgrade") -> upgradeIntentFactory.buildUpgradeIntent(activity, url)
            url.startsWith("showmax://update_subscription") -> when {
                // On leanback the subscription page has no local intent, so the view model handles
                // it.
                userLeanbackDetector.isLeanback() -> null
                else -> webViewIntentBuilder.myAccountIntent(activity)
            }
            url.startsWith("showmax://signup") -> when {
                userLeanbackDetector.isLeanback() -> SignUpLeanbackActivity.createIntent(activity)
                else -> webViewIntentBuilder.signUpIntent(activity)
            }
            url.startsWith("showmax://") -> null
            // Store links open externally on every device type, while other URLs open externally
            // only when not on leanback.
            isStoreUrl(url) -> Intent(Intent.ACTION_VIEW, url.toUri())
            !userLeanbackDetector.isLeanback() -> Intent(Intent.ACTION_VIEW, url.toUri())
            else -> null
        }
    }

    fun start(
        activity: ComponentActivity,
        url: String?,
        clearTop: Boolean = true,
        singleTop: Boolean = false,
    ) = resolveIntent(activity, url).let {
        // Falls back when nothing resolved or when starting fails. A failure is logged, for
        // example when no activity handles the intent, so the link still gets one more chance
        // through the view model.
        if (it == null || runCatching { activity.startActivity(it) }
                .onFailure { t -> LOG.errorWithThrowable("failed to start intent $url", t) }.isFailure
        ) {
            // clearTop and singleTop reach only this fallback path and do not change the directly
            // started intent.
            deepLinkViewModel.openLink(activity, url, clearTop, singleTop)
        }
    }

    fun launch(
        activity: ComponentActivity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        url: String?,
    ) = resolveIntent(activity, url).let {
        // Same fallback rule as start, but the result returns through the launcher, and the
        // fallback is openResource.
        if (it == null || runCatching { activityResultLauncher.launch(it) }
                .onFailure { t -> LOG.errorWithThrowable("failed to launch intent $url", t) }.isFailure
        ) {
            deepLinkViewModel.openResource(activity, url)
        }
    }

    /**
     * `or` evaluates all four checks; the result is true if any prefix matches.
     */
    private fun isStoreUrl(url: String): Boolean = url.startsWith("market://") or
        url.startsWith("appmarket://") or
        url.startsWith("https://play.google.com/store/") or
        url.startsWith("https://appgallery.huawei.com/")

    internal companion object {
        val LOG = AppLogger("InternalDeepLinkHandler")
    }
}
