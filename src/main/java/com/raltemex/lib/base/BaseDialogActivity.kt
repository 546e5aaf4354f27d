/*
 * Base for dialog-style activities. It forwards lifecycle callbacks to a LifecycleHelper and logs
 * page views, screen opens, interactions, behaviors and exits to analytics. Page views and opens
 * are keyed by name. The rest use label, which is the topmost named fragment or else this
 * activity. Nothing is logged while the key in use is null.
 */
package com.raltemex.lib.base

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.Labeled
import com.raltemex.lib.analytics.Named
import com.raltemex.lib.analytics.factory.NavEventFactory
import javax.inject.Inject

/**
 * Lightweight base activity that logs screen events for itself or its topmost named fragment.
 */
abstract class BaseDialogActivity : AppCompatActivity(), LifecycleHelper.Listener, Named, Labeled {

    @Inject lateinit var analytics: EventLogger
    @Inject lateinit var genericAnalyticsHelper: AnalyticsTracker2
    @Inject lateinit var navEventFactory: NavEventFactory


    @Suppress("unused")
    private val lifecycleHelper: LifecycleHelper = LifecycleHelper()

    // region Lifecycle callbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is told before super runs, here and likewise in onStart, onSaveInstanceState
        // and onDestroy.
        lifecycleHelper.onCreate(savedInstanceState, this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        lifecycleHelper.onStart()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super on every resume and is skipped while name is null.
        name?.let { genericAnalyticsHelper.trackPageView(it) }
    }

    override fun onScreenResumed() {
        name?.let { genericAnalyticsHelper.trackScreenOpen(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleHelper.onSaveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        lifecycleHelper.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Logged with isNavigateUp false before super, which may finish the activity.
        logScreenExit(false)
        super.onBackPressed()
    }

    // endregion

    // region Navigation

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Returning true marks the Up item as handled, so super does not also process it.
            navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    protected open fun navigateUp() {
        logScreenExit(true)
        finish()
    }

    // endregion

    // region Logging

    protected fun logAction(actionName: String) {
        label?.let {
            genericAnalyticsHelper.trackScreenInteract(it, actionName)
        }
    }

    protected fun logBehavior(behavior: String) {
        label?.let { genericAnalyticsHelper.trackScreenBehavior(it, behavior) }
    }

    protected open fun logScreenExit(isNavigateUp: Boolean, isClosing: Boolean = false) {
        label?.let {
            analytics.log(navEventFactory.backButton(it, isNavigateUp, isClosing))
        }
    }

    override val name: String? get() = null

    /**
     * Uses the last attached fragment that implements Named. If that fragment's name is null, or
     * no such fragment exists, it falls back to this activity's name.
     */
    @Suppress("SENSELESS_COMPARISON")
    final override val label: String? get() = (supportFragmentManager
        .fragments.findLast { it is Named } as? Named)?.name ?: name

    // endregion

}
