/*
 * Declares access to consent data: a TC string, a WebView consent value, and marketing,
 * performance and per-SDK availability. It also covers showing a banner and Flowable streams of
 * changes and state.
 */
package com.raltemex.lib.info

import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Flowable

interface ConsentManagerProvider {
    val tCString: String
    val consentForWebView: String
    val isMarketingAvailable: Boolean
    val isPerformanceAvailable: Boolean
    fun isSDKAvailable(sdk: String): Boolean
    fun showBanner(activity: FragmentActivity, force: Boolean = false)
    fun observeContentChange(): Flowable<Unit>
    fun observeContentState(): Flowable<ConsentState>

    enum class ConsentState {
        NONE,
        RUNNING,
        DONE,
    }
}
