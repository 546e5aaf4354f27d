/*
 * Base for leanback screens that wires dependency injection, forwards lifecycle callbacks to a
 * LifecycleHelper and reports navigation analytics. Subclasses supply name and
 * extraScreenProperties. onResume logs a page view under name, or under the class's simple name
 * when name is null. Back presses log an exit event under label, which prefers the last Named
 * fragment. The injected fields are lateinit and must be set before any analytics method runs, or
 * accessing them throws.
 */
package com.raltemex.app.feature.base.leanback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import com.raltemex.lib.analytics.EventLogger
import com.raltemex.lib.analytics.Labeled
import com.raltemex.lib.analytics.AnalyticsTracker2
import com.raltemex.lib.analytics.Named
import com.raltemex.lib.analytics.factory.NavEventFactory
import com.raltemex.lib.base.LifecycleHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

@Suppress("LeakingThis")
@StabilityInferred(parameters = 0)
abstract class BaseLeanbackActivity : AppCompatActivity(), LifecycleHelper.Listener, HasAndroidInjector, Named, Labeled {

    /**
     * Returned by androidInjector(), so fragments hosted here are injected through this activity's
     * graph.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    lateinit var genericAnalyticsHelper: AnalyticsTracker2

    lateinit var analytics: EventLogger

    lateinit var navEventFactory: NavEventFactory

    private val lifecycleDelegate = LifecycleHelper()

    /**
     * Null by default, so label is null when no fragment is Named as well, and logExitScreen then
     * logs nothing.
     */
    override val name: String? = null

    /**
     * Copies extraScreenProperties into a new mutable map before passing it, so the tracker never
     * receives the subclass's own map.
     */
    open fun trackScreen() {
        @Suppress("UNCHECKED_CAST")
        genericAnalyticsHelper.trackScreenOpen(name ?: javaClass.simpleName, mutableMapOf<String, Any?>().apply { putAll(extraScreenProperties) } as MutableMap<String, Any>)
    }

    // Name of the top-most named fragment, falling back to this screen's name.
    final override val label: String?
        get() = (supportFragmentManager.fragments.findLast { it is Named } as? Named)?.name ?: name

    fun logExitScreen(isBack: Boolean, isFinishing: Boolean = false) {
        label?.let {
            analytics.log(navEventFactory.backButton(it, isBack, isFinishing))
        }
    }

    open val extraScreenProperties: Map<String, Any?>
        get() = emptyMap()

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onBackPressed() {
        // Logged before the superclass handles the press, while the label still names this screen.
        logExitScreen(isBack = false)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper gets the saved state before the superclass onCreate restores fragments.
        lifecycleDelegate.onCreate(savedInstanceState, this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        lifecycleDelegate.onDestroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another activity logs another page view.
        genericAnalyticsHelper.trackPageView(name ?: javaClass.simpleName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        lifecycleDelegate.onSaveInstanceState(this, outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        lifecycleDelegate.onStart()
        super.onStart()
    }
}
