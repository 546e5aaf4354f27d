/*
 * Base ViewModel that holds its view through a WeakReference and exposes attach and detach hooks.
 * attachView with a view stores it and calls onViewAttached, while null clears the reference and
 * calls onViewDetached. The attached flag starts true, becomes false in onCreate and returns to
 * true in onCleared, which also drops the view reference.
 */
package com.raltemex.lib.viewmodel

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

abstract class ViewBoundViewModel<View : ViewContract> : ViewModel() {

    @get:JvmName("isAttached")
    var attached: Boolean = true
        private set

    private var viewRef: WeakReference<View>? = null

    val view: View? get() = viewRef?.get()

    @CallSuper
    open fun onCreate(state: Bundle?, arguments: Bundle?) {
        attached = false
    }

    open fun onSaveState(outState: Bundle) { }

    @VisibleForTesting(otherwise = 3)
    fun attachView(view: View?) {
        if (view != null) {
            viewRef = WeakReference(view)
            onViewAttached(view)
        } else {
            viewRef = null
            onViewDetached()
        }
    }

    @CallSuper
    open fun onViewAttached(view: View) {
        // Hook for subclasses
    }

    @CallSuper
    open fun onViewDetached() {
        // Hook for subclasses
    }

    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        viewRef = null
        attached = true
    }

}
