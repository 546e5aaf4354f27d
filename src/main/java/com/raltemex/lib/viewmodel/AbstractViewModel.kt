package com.raltemex.lib.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import android.os.Bundle

/**
 * Base implementation of view model object able to attache/detach a view.
 *
 * @param V View contract this object controls
 */
abstract class AbstractViewModel<V : ViewContract>(application: Application) : AndroidViewModel(application) {

    /**
     * Current view instance this model controls.
     */
    var view: V? = null
        /**
         * Writable only inside this class, so callers go through setView and its hooks.
         */
        private set

    private var initialized = false

    /**
     * Attaches given [instance][view] to this controller.
     *
     * @param view Instance of view to attach to this controller or `null` to detach the current one
     */
    fun setView(view: V?) {
        // Assigned before the hook runs, so onViewAttached already sees the new view and
        // onViewDetached sees null.
        this.view = view
        if (view != null) {
            onViewAttached(view)
        } else {
            onViewDetached()
        }
    }

    /**
     * Initializes this controller with data.
     *
     * @param argsSaved arguments saved earlier on interrupt or configuration change
     * @param argsIntent intent arguments at user initialization
     */
    open fun initialize(argsSaved: Bundle?, argsIntent: Bundle?) {
        // Overrides must call super or the flag stays false.
        initialized = true
    }

    /**
     * Called when controller is cleared
     */
    override fun onCleared() {
        super.onCleared()
        // Cleared directly, so onViewDetached is not called here.
        view = null
        initialized = false
    }

    /**
     * Optionally saves current status of this view model if needed as a bundle.
     *
     * @param stateBundle bundle for a state to be saved to a bundle, never null
     */
    open fun saveState(stateBundle: Bundle) {

    }

    /**
     * Called when a view is being attached to this controller.
     *
     * @param view view that is being attached
     */
    open fun onViewAttached(view: V) {

    }

    /**
     * Called when current view is being detached from this controller.
     */
    open fun onViewDetached() {

    }
}
