package com.raltemex.lib.epoxy

import android.view.View

/**
 * ⚠️ DO NOT USE THIS LIB UNLESS IT'S REALLY NECESSARY.
 * Epoxy holders don't support attach/detach as Activities or Fragments do (onStart/onStop).
 * All Epoxy holders are attached to the same Epoxy view and removed from the view only if
 * all their content is invisible.
 *
 * Fragments' onStart / onStop callbacks can be used in some cases but should be OK because
 * Epoxy models usually should contain all data they need and no unnecessary states pollution
 * can occur. However, some data sources (e.g. Live data) can be shared between more feature modules
 * and collecting data in onStart can start showing feature module with background data source
 * refresh from Feature-A while user is currently looking at Feature-B. Therefore
 * the best place to use this helper class is listing top levels rows with children belonging
 * to the same module. This ensures that children will be bind and unbind only if whole module
 * is about to be visible/invisible.
 *
 * Custom attach helper can be used for instance when we are loading data used by many holders
 * at the same time and we would like load them in tops as opposed to loading them one by one
 * (default behavior if subscription is done in onAttached).
 *
 * Here is the example usage of this class:
 * <pre>
 *
 *    class ParentEpoxyHolder(context: Context) :
 *        FrameLayout(context), EpoxyAttachHelper.Listener {
 *
 *        ...
 *
 *        private val epoxyAttachHelper: EpoxyAttachHelper = EpoxyAttachHelper(this)
 *
 *        override fun onWindowVisibilityChanged(visibility: Int) {
 *          super.onWindowVisibilityChanged(visibility)
 *          epoxyAttachHelper.onWindowVisibilityChanged(visibility)
 *        }
 *
 *        override fun onAttached() {
 *          // subscribe for data with limit
 *        }
 *
 *        override fun onDetached() {
 *          // unsubscribe
 *        }
 *    }
 * </pre>
 */
class EpoxyAttachHelper(private val view: View) {

    /**
     * Throws ClassCastException at construction if the view does not implement Listener, so only
     * listener views can own a helper.
     */
    private val listener: Listener = view as Listener
    /**
     * Guards the callbacks so onAttached and onDetached strictly alternate; repeated VISIBLE
     * events never subscribe twice.
     */
    private var attached: Boolean = false

    fun onWindowVisibilityChanged(visibility: Int) {
        when (visibility) {
            // INVISIBLE and GONE both count as detached.
            View.VISIBLE -> attachIfVisible()
            else -> detach()
        }
    }

    fun attachIfVisible() {
        // Checks the window's current visibility, so callers may invoke this at any time (for
        // example on bind) and nothing happens while the window is hidden.
        if (!attached && view.windowVisibility == View.VISIBLE) {
            // The flag is set before the callback, so a detach() from inside onAttached sees a
            // consistent state.
            attached = true
            listener.onAttached()
        }
    }

    fun detach() {
        if (attached) {
            // Cleared before the callback for the same reason as in attachIfVisible.
            attached = false
            listener.onDetached()
        }
    }

    /**
     * Epoxy holder must implement this interface in order to be able to implement
     * dynamic loading / unloading logic.
     */
    interface Listener {

        /**
         * Holder may start subscribing to loading data sources.
         */
        fun onAttached()

        /**
         * Holder must unsubscribe form all data sources.
         */
        fun onDetached()
    }
}
