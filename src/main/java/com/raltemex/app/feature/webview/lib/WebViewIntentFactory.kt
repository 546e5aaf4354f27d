/*
 * Builds Intents that open WebViewActivity on a given page, each public method pairing one URL,
 * mostly from ServiceUrls, with a title string resource. Every method funnels into
 * createWebViewIntent. It first passes the URL through utmGclidStorage.appendUtmParams, then
 * offers the result to billingUrlAppender.parse, keeping the parsed value unless it is null. The
 * URL and title id go into extras whose key strings are read back by WebViewActivity and
 * WebViewPage, so those keys must match in all three files.
 */
package com.raltemex.app.feature.webview.lib

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.raltemex.app.R
import com.raltemex.app.data.DeepLinkParser
import com.raltemex.app.feature.webview.ui.ServiceUrls
import com.raltemex.app.feature.webview.ui.WebViewActivity

class WebViewIntentFactory(
    private val apiUrls: ServiceUrls,
    private val utmGclidStorage: UtmGclidTracker,
    private val billingUrlAppender: DeepLinkParser
) {

    fun signInIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.signInUrl(), R.string.sign_in)
    }

    fun upgradeIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.paymentsUrl(), R.string.action_bar_title_upgrade)
    }

    fun upgradeIntentForReason(context: Context, reason: String, types: List<String>?): Intent {
        return createWebViewIntent(context, apiUrls.upgradeUrl(reason, types), R.string.action_bar_title_upgrade)
    }

    fun myAccountIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.paymentProductsUrl(), R.string.myaccount)
    }

    fun licenceIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.licenceAgreementUrl(), R.string.pref_licence_agreement)
    }

    fun profileIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.profileLangUrl(), R.string.action_bar_title_my_account)
    }

    fun signUpIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.signUpUrl(), R.string.subscription_notification_title_anonymous)
    }

    fun helpIntent(context: Context): Intent {
        // Unlike the other pages, the help URL comes from a string resource rather than
        // ServiceUrls, yet it still goes through the same UTM and parse steps.
        val url = context.getString(R.string.faq_url)
        return createWebViewIntent(context, url, R.string.help)
    }

    fun devicesIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.devicesUrl(), R.string.action_bar_title_my_account)
    }

    fun termsIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.termsUrl(), R.string.pref_terms_and_conditions)
    }

    fun privacyPolicyIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.privacyPolicyUrl(), R.string.pref_privacy_policy)
    }

    fun downloadsIntent(context: Context): Intent {
        return createWebViewIntent(context, apiUrls.downloadsUrl(), R.string.action_bar_title_my_downloads)
    }

    /**
     * @param context the intent context
     * @param url the page to be shown in the web view
     * @param titleId the page title resource id, may be omitted
     *
     * @return [Intent] for the given url using [WebViewActivity]
     */
    fun openUrlIntent(context: Context, url: String, titleId: Int? = null): Intent {
        return createWebViewIntent(context, url, titleId)
    }

    /**
     * A null titleId is stored as -1. WebViewPage treats -1 as "no title": it hides the toolbar,
     * and Back then starts the launcher instead of finishing with a result.
     */
    fun createWebViewIntent(context: Context, url: String, @StringRes titleId: Int?): Intent = Intent(context, WebViewActivity::class.java).apply {
        // Parse runs on this extended URL, so when parse returns null the fallback is the extended
        // URL, never the raw input.
        val urlWithUtmGclid = utmGclidStorage.appendUtmParams(url)
        putExtra(
            "com.raltemex.app.feature.webview.url",
            billingUrlAppender.parse(urlWithUtmGclid) ?: urlWithUtmGclid
        )
        putExtra("com.raltemex.app.feature.webview.title.res", titleId ?: -1)
    }
}
