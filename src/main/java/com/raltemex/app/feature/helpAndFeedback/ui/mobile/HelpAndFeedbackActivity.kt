/*
 * Hosts the help Compose screen and wires each of its callbacks to an injected helper. Back
 * finishes the activity, find and e-mail start intents built by the web view and feedback helpers,
 * and chat opens a session-specific URL in the external browser. Fields are injected at the start
 * of onCreate, before setContent, so every callback can use them. start() is the entry point for
 * callers that may hold either an activity or a plain context.
 */
package com.raltemex.app.feature.helpAndFeedback.ui.mobile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import com.raltemex.app.feature.subscriptionnotification.ExternalBrowserLauncher
import com.raltemex.app.feature.ui.mobile.theme.ShowmaxMobileTheme
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.app.feature.webview.ui.ServiceUrls
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.feedback.FeedbackEmailBuilder
import com.raltemex.lib.info.ConnectionTypeInfo
import com.raltemex.lib.info.UserSessionStore
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Phone help screen: the help pages in the web view, a feedback e-mail with the device details,
 * and the support chat in the browser.
 */
class HelpAndFeedbackActivity : BaseActivity() {

    @Inject
    lateinit var connectionTypeInfo: ConnectionTypeInfo

    @Inject
    lateinit var externalBrowser: ExternalBrowserLauncher

    @Inject
    lateinit var feedbackHelper: FeedbackEmailBuilder

    @Inject
    lateinit var sessionStore: UserSessionStore

    @Inject
    lateinit var serviceUrls: ServiceUrls

    @Inject
    lateinit var webViewHelper: WebViewIntentFactory

    override val name = "HelpAndFeedback"

    /**
     * Injection must precede super.onCreate and setContent, so the lateinit fields are set before
     * the base class or the UI can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContent {
            ShowmaxMobileTheme(connectionTypeInfo) {
                // The chat URL is built at click time from the current session's masterId, so it
                // follows whichever session is active when the user taps.
                HelpAndFeedbackScreen(
                    onBackClick = { finish() },
                    onFindClick = { startActivity(webViewHelper.helpIntent(this)) },
                    onEmailClick = { startActivity(feedbackHelper.createIntent()) },
                    onChatClick = {
                        val chatUrl = serviceUrls.chatUrl(sessionStore.current.masterId)
                        externalBrowser.openUri(this, Uri.parse(chatUrl))
                    },
                )
            }
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, HelpAndFeedbackActivity::class.java)
            // Started from the player presenter with a plain context, so it may need its own task.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
