/*
 * Owns the WebView behaviour for WebViewActivity. After bind supplies the view binding, it sets up
 * the toolbar from the title extra and loads the url extra. It then handles Back and closing,
 * forwards pause and resume to the WebView, and saves and restores the WebView state. A title
 * extra of -1 marks an untitled page, which hides the toolbar and makes Back start the launcher
 * instead of finishing. Most methods use binding, so bind must run before them.
 */
package com.raltemex.app.feature.webview.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.raltemex.app.databinding.ActivityWebViewBinding
import com.raltemex.app.feature.user.lib.UserSyncManager
import com.raltemex.lib.utils.ActivityUtils
import com.raltemex.lib.utils.setGone
import com.raltemex.lib.utils.setVisible
import com.raltemex.lib.webview.WebViewEvent
import com.raltemex.lib.webview.loadUri

class WebViewPage(
    private val activity: AppCompatActivity,
    private val syncUser: UserSyncManager
) : DefaultLifecycleObserver {

    /**
     * Computed once from the launching intent, so an intent arriving later through onNewIntent
     * does not change it. Mode NONE skips synchronization, so this must be read from a single
     * thread.
     */
    private val hasNoTitle by lazy(LazyThreadSafetyMode.NONE) {
        activity.intent.getIntExtra("com.raltemex.app.feature.webview.title.res", -1) == -1
    }

    private lateinit var binding: ActivityWebViewBinding

    fun getUrlExtra(intent: Intent): String? = intent.getStringExtra("com.raltemex.app.feature.webview.url")

    fun setupToolbar() {
        val title = activity.intent.getIntExtra("com.raltemex.app.feature.webview.title.res", -1)
        if (title != -1) {
            binding.toolbar.setVisible()
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.show()
            activity.setTitle(title)
        } else {
            binding.toolbar.setGone()
        }
    }

    fun isTitleMissing(): Boolean {
        return hasNoTitle
    }

    /**
     * Only a fresh start loads the url extra. With saved state, restoreWebState brings back the
     * WebView instead, and a missing extra loads nothing.
     */
    fun loadInitialUrl(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val url = getUrlExtra(activity.intent)
            if (url != null) {
                binding.webView.loadUri(url)
            }
        }
    }

    fun handleBack() {
        // While the WebView is visible, Back walks its history first. After a page error hides the
        // WebView, Back goes straight to leaving the page.
        if (binding.webView.isVisible && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }

        if (isTitleMissing()) {
            // Here no result is set and the activity is not finished; the launcher is started on
            // top of it.
            activity.startActivity(ActivityUtils.createLauncherIntent())
        } else {
            // A user sync is started before finishing with RESULT_CANCELED, the same sequence
            // closeWithCancel uses for the Up button.
            syncUser.startSync()
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    fun bind(savedInstanceState: Bundle?, binding: ActivityWebViewBinding) {
        this.binding = binding
        setupToolbar()
        loadInitialUrl(savedInstanceState)
    }

    fun loadUrlFromIntent(intent: Intent) {
        val url = getUrlExtra(intent)
        if (url != null) {
            binding.webView.loadUri(url)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        binding.webView.onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        binding.webView.onResume()
    }

    fun restoreWebState(savedInstanceState: Bundle) {
        binding.webView.restoreState(savedInstanceState)
    }

    fun saveWebState(outState: Bundle) {
        binding.webView.saveState(outState)
    }

    fun closeWithCancel() {
        syncUser.startSync()
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    fun updateProgress(event: WebViewEvent.PageLoadEvent.PageLoading) {
        // Progress 40 shows the bar; 100, or any value outside 0..99, hides it. INVISIBLE keeps
        // the bar's layout space, so the page does not shift.
        binding.progressBar.visibility = if (event.progress in 0..99) View.VISIBLE else View.INVISIBLE
        binding.progressBar.progress = event.progress
    }
}
