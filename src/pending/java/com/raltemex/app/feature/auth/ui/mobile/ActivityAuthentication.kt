/*
 * Hosts a WebView-based authentication screen and ends with a result code telling the caller how
 * it went. In onCreate a WebViewPage is built first, and its dependency graph then injects the two
 * presenters. Both presenters attach this activity as their view before the page starts loading.
 * Lifecycle calls, saved state and the options menu are forwarded to the page. Presenter outcomes
 * set OK, canceled or RESULT_LOGIN_REQUIRED and finish. IntentBuilder builds the launch intents,
 * which carry URL and title-resource extras.
 */
package com.raltemex.app.feature.auth.ui.mobile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import com.raltemex.app.R
import com.raltemex.app.feature.auth.ui.leanback.AuthenticationLeanbackActivity
import com.raltemex.app.feature.base.mobile.BaseActivity
import com.raltemex.app.feature.webview.ui.WebViewComponent
import com.raltemex.app.feature.webview.ui.WebViewPage
import com.raltemex.app.feature.webview.ui.WebViewPresenter
import com.raltemex.app.util.ApiUrls
import javax.inject.Inject

class ActivityAuthentication : BaseActivity(), AuthPresenter.AuthView, WebViewPresenter.WebViewView {

    @Inject lateinit var webViewPresenter: WebViewPresenter
    @Inject lateinit var authPresenter: AuthPresenter

    private lateinit var webViewPage: WebViewPage

    override fun onCreate(savedInstanceState: Bundle?) {
        // Disable screenshots of this screen
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        super.onCreate(savedInstanceState)

        // The page must exist and run its own onCreate before componentDependency() is read for
        // injection. Until inject(this) runs, the lateinit presenters throw if touched.
        webViewPage = WebViewPage(this)
        webViewPage.onCreate(savedInstanceState)
        WebViewComponent.WebViewComponentFactory.create(webViewPage.componentDependency()).inject(this)

        // Both views are attached before load, so loading starts with the presenters already wired
        // to this activity.
        authPresenter.attachView(this)
        webViewPresenter.attachView(this)
        webViewPage.load(savedInstanceState)
    }

    override fun onPause() {
        // The page pauses before super and resumes after super, mirroring each other.
        webViewPage.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webViewPage.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The page writes its state into the same bundle that super saves, and it reads it back
        // after super restores.
        webViewPage.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Presenters detach in reverse of their attach order, before the activity is torn down.
        webViewPresenter.detachView()
        authPresenter.detachView()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webViewPage.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = webViewPage.onCreateOptionsMenu(menu)
    /**
     * The page gets the first chance at the item. The item falls back to the base handling only
     * when the page returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem) = webViewPage.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    override fun onWebViewError(errorCode: Int) = webViewPage.showError(errorCode)

    override fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onLoginRequired() {
        // Login-required and session-required both map to code 75, so the caller cannot tell them
        // apart.
        setResult(RESULT_LOGIN_REQUIRED)
        finish()
    }

    override fun onSignedIn() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSessionRequired() {
        setResult(RESULT_LOGIN_REQUIRED)
        finish()
    }

    /**
     * The three WebView intents differ only in the URL from ApiUrls and the title string resource.
     * leanbackIntent targets a different activity and adds no extras. The class and its methods
     * are open, so subclasses may override them.
     */
    open class IntentBuilder(private val apiUrls: ApiUrls) {
        open fun signInIntent(context: Context) =
                Intent(context, ActivityAuthentication::class.java)
                        .putExtra("com.raltemex.app.feature.webview.url", apiUrls.signInUrl())
                        .putExtra("com.raltemex.app.feature.webview.title.res", R.string.action_bar_title_sign_in)

        open fun anonymousIntent(context: Context) =
                Intent(context, ActivityAuthentication::class.java)
                        .putExtra("com.raltemex.app.feature.webview.url", apiUrls.anonymousUrl())
                        .putExtra("com.raltemex.app.feature.webview.title.res", R.string.subscription_notification_title_anonymous)

        open fun switchProfileIntent(context: Context, targetUserId: String) =
                Intent(context, ActivityAuthentication::class.java)
                        .putExtra("com.raltemex.app.feature.webview.url", apiUrls.switchProfileUrl(targetUserId))
                        .putExtra("com.raltemex.app.feature.webview.title.res", R.string.action_bar_title_switch_profile)

        open fun leanbackIntent(activity: Context): Intent =
                Intent(activity, AuthenticationLeanbackActivity::class.java)
    }

    companion object {

        /**
         * Value 75 does not clash with Activity.RESULT_OK (-1) or RESULT_CANCELED (0).
         */
        const val RESULT_LOGIN_REQUIRED = 75

    }

}
