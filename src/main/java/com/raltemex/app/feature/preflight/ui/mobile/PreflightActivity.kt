/*
 * Decides what to do from extras put on the intent: if a redirect URL is present it leaves
 * straight away for another screen, otherwise it shows a non-cancelable dialog with the HTML
 * message and a single button. The extras are read into fields in onCreate or onNewIntent.
 * showPreflight then runs on every onResume and rebuilds the dialog or redirects. redirectToUrl
 * picks PrelaunchRedirectActivity on leanback devices or a web view elsewhere. Every resume also
 * logs an analytics event.
 */
package com.raltemex.app.feature.preflight.ui.mobile

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.raltemex.app.feature.preflight.ui.leanback.PrelaunchRedirectActivity
import com.raltemex.app.feature.webview.lib.WebViewIntentFactory
import com.raltemex.lib.analytics.AnalyticsTracker
import com.raltemex.lib.dialog.DialogBuilder
import com.raltemex.lib.utils.leanbackdetection.UserLeanbackDetector
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Shows pre-flight info as a dialog, or redirects to the redirect URL if it is set.
 *
 * On leanback devices the redirect opens [PrelaunchRedirectActivity] instead of a web view.
 */
class PreflightActivity :
    AppCompatActivity() {

    // HELPERS
    @Inject
    lateinit var userLeanbackDetector: UserLeanbackDetector
    @Inject
    lateinit var webViewIntentBuilder: WebViewIntentFactory
    @Inject
    lateinit var baseDialogBuilderFactory: DialogBuilder.BuilderFactory
    @Inject
    lateinit var analyticsLogEventHelper: AnalyticsTracker

    // ARGUMENTS
    private var redirectUrl: String? = null
    private var message: String? = null
    private var buttonText: String? = null
    private var buttonUrl: String? = null
    private var allowSignIn: Boolean = false

    // DIALOG
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit helpers are set before any later
        // lifecycle call, such as onResume, reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        readIntentExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so the intent property keeps the old intent. The fields now
        // hold the new extras, though, and the onResume that follows uses them.
        readIntentExtras(intent)
    }

    override fun onPause() {
        super.onPause()
        // The dismissed dialog is never reused, because the next onResume builds a new one through
        // showPreflight.
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        showPreflight()
        // This does nothing after the redirect branch, which sets dialog to null.
        dialog?.show()
    }

    // METHODS

    /**
     * Reads arguments from the intent.
     */
    private fun readIntentExtras(intent: Intent) {
        redirectUrl = intent.getStringExtra("com.raltemex.app.ARGS_REDIRECT_URL")
        message = intent.getStringExtra("com.raltemex.app.ARGS_MESSAGE")
        buttonText = intent.getStringExtra("com.raltemex.app.ARGS_BTN_TEXT")
        buttonUrl = intent.getStringExtra("com.raltemex.app.ARGS_BTN_URL")
        // Missing extras read as null, and the sign-in flag reads as false. A plain "message"
        // intent from PreflightIntentFactory carries no flag, so it stays false.
        allowSignIn = intent.getBooleanExtra("com.raltemex.app.ARGS_ALLOW_SIGN_IN", false)
    }

    /**
     * Builds the message dialog, or redirects when a redirect URL is set, and logs the event.
     */
    private fun showPreflight() {
        val values: Map<String, String?>
        // A redirect URL takes priority: when it is set, the message and button extras are
        // ignored.
        if (redirectUrl.isNullOrBlank()) {
            values = mapOf("message" to message)
            // Not cancelable, so the positive button is the only way out of the dialog.
            dialog = baseDialogBuilderFactory.create(this, "PreflightDialog")
                .setCancelable(false)
                .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT))
                .setPositiveText(buttonText)
                .setPositiveListener { _, _ ->
                    if (buttonUrl.isNullOrBlank()) {
                        finish()
                    } else {
                        redirectToUrl(buttonUrl)
                    }
                }
                .build()
        } else {
            values = mapOf("url" to redirectUrl)
            // Cleared so that onResume has nothing to show while the activity finishes.
            dialog = null
            redirectToUrl(redirectUrl)
        }
        // Runs on every resume, so returning to this screen logs again. The values map holds
        // either a "message" key or a "url" key, depending on the branch taken.
        analyticsLogEventHelper.logEvent(
            "Preflight",
            values,
            mapOf("allow_sign_in" to allowSignIn)
        )
    }

    /**
     * Redirects user to [url] if it is not blank.
     *
     * @param url URL to redirect to.
     */
    private fun redirectToUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            // On leanback devices the URL itself is not passed on; only allowSignIn reaches
            // PrelaunchRedirectActivity.
            val intent = if (userLeanbackDetector.isLeanback()) {
                PrelaunchRedirectActivity.createIntent(this, allowSignIn)
            } else {
                webViewIntentBuilder.openUrlIntent(this, url)
            }
            // Assigning flags replaces any flags the created intent already had.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // For a blank URL nothing happens and the activity stays open.
            finish()
        }
    }

    companion object
}
