/*
 * Hosts the in-app web page. It inflates the WebView layout, hands the WebView to
 * WebViewPresenter, and delegates URL loading, the toolbar, Back handling and state saving to a
 * WebViewPage it creates. Presenter callbacks for login, page close and page-load events decide
 * the activity result and switch between the WebView and an error view. WebViewPage is also
 * registered as a lifecycle observer, so the WebView pauses and resumes with the activity.
 */
package com.raltemex.app.feature.webview.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import com.raltemex.app.R
import com.raltemex.app.databinding.ActivityWebViewBinding
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.base.BaseActivity
import com.raltemex.lib.log.AppLogger
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.webview.WebViewEvent
import dagger.android.AndroidInjection
import javax.inject.Inject

class WebViewActivity : BaseActivity(), WebViewPresenter.WebViewView {

    @Inject lateinit var presenter: WebViewPresenter
    @Inject lateinit var syncUser: UserSyncManager

    lateinit var webViewPage: WebViewPage
    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens first so presenter and syncUser are set before anything below uses
        // them.
        AndroidInjection.inject(this)

        if (deviceConfiguration.isPhone) {
            // prevents unwanted rotation to landscape on phones
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        // Inflation fails when no WebView is installed on the device.
        binding = try {
            ActivityWebViewBinding.inflate(layoutInflater)
        } catch (e: Throwable) {
            Toast.makeText(this, R.string.web_view_error_webview_is_not_installed, Toast.LENGTH_SHORT).show()
            logger.errorWithThrowable("T71445 failed to inflate webview activity manager", e)
            finish()
            return
        }
        setContentView(binding.root)
        webViewPage = WebViewPage(this, syncUser)
        // Registered during onCreate, so its onPause and onResume forward to the WebView for the
        // rest of the activity's life. Its binding is set by bind below, before any onResume
        // arrives.
        lifecycle.addObserver(webViewPage)

        // The presenter is given the WebView and attached before webViewPage.bind starts the first
        // load.
        presenter.initEnvironment(binding.webView, this)
        presenter.attachView(this)
        webViewPage.bind(savedInstanceState, binding)

        binding.errorView.setTitle(getString(R.string.title_error))
        binding.errorView.setTitleEnabled(true)
        binding.errorView.setMessage(getString(R.string.message_error))
    }

    /**
     * The title is reported only when the extra holds a real resource id; -1 maps to null. The url
     * entry is null when no url extra was given.
     */
    override val extraScreenParams: Map<String, Any?> get() {
        val title = intent.getIntExtra("com.raltemex.app.feature.webview.title.res", -1)
            .takeIf { it != -1 }
            ?.let { getString(it) }
        return mapOf(
            "url" to intent.getStringExtra("com.raltemex.app.feature.webview.url"),
            "title" to title
        )
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * A new intent reuses the same WebView and loads its url extra. The title and toolbar stay as
     * set from the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        webViewPage.loadUrlFromIntent(intent)
    }

    override fun onLoginSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onLoginFailure() {
        // Result 75 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a
        // failed login apart from a cancel.
        setResult(75)
        finish()
    }

    override fun onPageClose(success: Boolean) {
        if (success) setResult(Activity.RESULT_OK)
        else setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onWebViewEvent(event: WebViewEvent.PageLoadEvent) {
        // Only progress and errors act; started and finished events are ignored. On error the
        // WebView is hidden, which also makes handleBack skip WebView history.
        when (event) {
            is WebViewEvent.PageLoadEvent.PageLoading -> {
                webViewPage.updateProgress(event)
            }
            is WebViewEvent.PageLoadEvent.PageStarted -> {
            }
            is WebViewEvent.PageLoadEvent.PageFinished -> {
            }
            is WebViewEvent.PageLoadEvent.PageError -> {
                binding.webView.setGone()
                binding.errorView.setVisible()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            webViewPage.closeWithCancel()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Never calls super. WebViewPage either steps back in WebView history, starts the launcher, or
     * finishes.
     */
    override fun onBackPressed() {
        webViewPage.handleBack()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after super. Because loadInitialUrl skips loading when saved state exists, the
        // restored WebView history stands in for the initial URL.
        webViewPage.restoreWebState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        webViewPage.saveWebState(outState)
        super.onSaveInstanceState(outState)
    }

    companion object {
        val logger = AppLogger("WebViewActivity")
    }
}
