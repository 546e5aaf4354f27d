package com.raltemex.lib.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.Labeled
import com.raltemex.lib.analytics.Named
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.utils.DeviceConfiguration
import javax.inject.Inject

/**
 * This base activity logs screen events for itself, or under the label of its last named fragment.
 */
abstract class BaseActivity : AppCompatActivity(), LifecycleHelper.Listener, Named, Labeled {

    @Inject lateinit var analytics: EventLogger
    @Inject lateinit var genericAnalyticsHelper: AnalyticsTracker2
    @Inject lateinit var navEventFactory: NavEventFactory
    @Inject lateinit var deviceConfiguration: DeviceConfiguration

    @Suppress("unused")
    private val lifecycleHelper: LifecycleHelper = LifecycleHelper()


    // region Lifecycle callbacks

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycleHelper.onCreate(savedInstanceState, this)
        // A null value leaves the orientation untouched. The helper call and this step both run
        // before the superclass onCreate.
        requestedOrientationValue?.let { requestedOrientation = it }
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        lifecycleHelper.onStart()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Resuming logs a page view, while onScreenResumed logs a screen open instead.
        if (!shouldSkipScreenOpen()) logScreenOpen(true)
    }

    override fun onScreenResumed() {
        logScreenOpen()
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
        // Back press logs isNavigateUp false, and the Up button logs true through navigateUp.
        if (!shouldSkipExit()) logScreenExit(false)
        super.onBackPressed()
    }

    // endregion


    // region Navigation

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // The Up item is consumed here and never reaches the superclass.
        android.R.id.home -> {
            navigateUp()
            true
        }
        else              -> super.onOptionsItemSelected(item)
    }

    /**
     * Called when the Up button was tapped. The default implementation closes the activity expecting
     * it was started by the Up button tap and not system back press.
     */
    open fun navigateUp() {
        // The exit is logged before finish, while the label can still be read from the fragments.
        logScreenExit(true)
        finish()
    }

    /**
     * The requested screen orientation value to set by the default [BaseActivity]'s [onCreate] implementation.
     * `null` means no change from the default. [ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED] serves with the
     * same meaning.
     *
     * By default this returns [ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT] for phones and
     * [ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED] for others.
     */
    protected open val requestedOrientationValue: Int?
        get() = when {
            // Phones are held to user portrait, and UNSPECIFIED leaves the others unconstrained.
            deviceConfiguration.isPhone   -> ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            else                          -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

    // endregion


    // region Logging

    /**
     * Whether skip logging become onResume screen open. By default it's false.
     */
    protected open fun shouldSkipScreenOpen() = false

    /**
     * Whether skip logging become onBackPressed screen exit. By default it's false.
     */
    protected open fun shouldSkipExit() = false

    /**
     * To add extra parameter to screen params, override this method and return [Map] of [String] to [Object].
     */
    protected open val extraScreenParams: Map<String, Any?>
        get() = emptyMap()

    fun logAction(actionName: String) {
        // Nothing is logged when there is no label.
        label?.let {
            genericAnalyticsHelper.trackScreenInteract(it, actionName)
        }
    }

    protected open fun logScreenExit(isNavigateUp: Boolean, isClosing: Boolean = false) {
        label?.let {
            analytics.log(navEventFactory.backButton(it, isNavigateUp, isClosing))
        }
    }

    protected fun logScreenOpen(isPageView: Boolean = false) {
        name?.let {
            // The intent extra ARGS_SHORTCUT defaults to false. extraScreenParams is added after
            // it, so a subclass entry keyed "shortcut" replaces it.
            val params = mutableMapOf<String, Any?>(ANALYTICS_SHORTCUT_EXTRA to intent.getBooleanExtra(ARGS_SHORTCUT, false))
            params.putAll(extraScreenParams)
            @Suppress("UNCHECKED_CAST")
            params as MutableMap<String, Any>
            when {
                isPageView -> genericAnalyticsHelper.trackPageView(it, params)
                else       -> genericAnalyticsHelper.trackScreenOpen(it, params)
            }
        }
    }

    /**
     * Returning null turns off screen open and page view events, and the label then comes only
     * from fragments.
     */
    override val name: String? get() = null

    /**
     * The label is the name of the last Named fragment in the list. If there is no such fragment
     * or its name is null, the activity's own name is used. It is final so every subclass logs
     * under the same rule.
     */
    @Suppress("SENSELESS_COMPARISON")
    final override val label: String? get() = (supportFragmentManager
        .fragments.findLast { it is Named } as? Named)?.name ?: name

    // endregion

    companion object {
        /**
         * This boolean intent extra is reported as the "shortcut" screen param.
         */
        const val ARGS_SHORTCUT = "ARGS_SHORTCUT"
        private const val ANALYTICS_SHORTCUT_EXTRA = "shortcut"
    }
}
