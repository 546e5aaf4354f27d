/*
 * Base fragment that forwards lifecycle callbacks to a LifecycleHelper. It logs its own page
 * views, screen opens, interactions, behaviors and exits under name. While name is null, as it is
 * by default, none of these events is logged.
 */
package com.raltemex.lib.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.Named
import com.raltemex.lib.analytics.factory.NavEventFactory
import javax.inject.Inject

abstract class BaseFragment : Fragment(), LifecycleHelper.Listener, Named {

    @Inject lateinit var analytics: EventLogger
    @Inject lateinit var genericAnalyticsHelper: AnalyticsTracker2
    @Inject lateinit var navEventFactory: NavEventFactory

    @Suppress("unused")
    private val lifecycleHelper: LifecycleHelper = LifecycleHelper()


    // region Lifecycle callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleHelper.onCreate(savedInstanceState, this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        lifecycleHelper.onStart()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs a page view after super returns.
        name?.let { genericAnalyticsHelper.trackPageView(it) }
    }

    override fun onScreenResumed() {
        name?.let { genericAnalyticsHelper.trackScreenOpen(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The helper gets the host activity, which can be null, rather than this fragment.
        lifecycleHelper.onSaveInstanceState(activity, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        lifecycleHelper.onDestroy()
        super.onDestroy()
    }

    // endregion

    protected open fun logScreenExit(isNavigateUp: Boolean, isClosing: Boolean = false) {
        // Uses this fragment's own name, not an activity-style label lookup.
        name?.let {
            analytics.log(navEventFactory.backButton(it, isNavigateUp, isClosing))
        }
    }

    /**
     * Does nothing unless the host is a BaseActivity. In that case it calls that activity's
     * navigateUp, which by default logs an Up exit and finishes it.
     */
    protected fun navigateUpToActivity() {
        (activity as? BaseActivity)?.navigateUp()
    }

    override val name: String? get() = null


    // region Logging

    protected fun logAction(actionName: String) {
        name?.let {
            genericAnalyticsHelper.trackScreenInteract(it, actionName)
        }
    }

    protected fun logBehavior(behavior: String) {
        name?.let {
            genericAnalyticsHelper.trackScreenBehavior(it, behavior)
        }
    }

    // endregion
}
