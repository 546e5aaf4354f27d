/*
 * Disables focus and enabled state across a view tree, then restores it later. It records which
 * views were already disabled, so unblocking leaves those views disabled.
 */
package com.raltemex.app.util.leanback

import android.view.View
import android.view.ViewGroup

/**
 * Finds [View]s that are focusable and blocks them.
 */
class FocusBlocker {
    private val suppressedViews = mutableSetOf<View>()
    private val initiallyDisabledViews = mutableSetOf<View>()

    /**
     * Only blocking collects views. Unblocking restores the views collected since the last unblock, whatever
     * rootView is passed.
     */
    fun setFocusBlocked(isBlocked: Boolean, rootView: ViewGroup) {
        if (isBlocked) {
            val views = collectFocusableViews(rootView)
            views.filterTo(initiallyDisabledViews) { !it.isEnabled }
            suppressedViews.addAll(views)
        }
        // On block, this disables and unfocuses every collected view. On unblock, it re-enables
        // only views not in initiallyDisabledViews and makes all of them focusable.
        suppressedViews.forEach { view ->
            view.isEnabled = !isBlocked && view !in initiallyDisabledViews
            view.isFocusable = !isBlocked
        }
        if (!isBlocked) {
            suppressedViews.clear()
            initiallyDisabledViews.clear()
        }
    }

    /**
     * Walks the tree depth first; a focusable ViewGroup is added and its children are still
     * searched. The root passed in is never included.
     */
    private fun collectFocusableViews(group: ViewGroup): Set<View> {
        val collection = mutableSetOf<View>()
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child.isFocusable) {
                collection.add(child)
            }
            if (child is ViewGroup) {
                collection.addAll(collectFocusableViews(child))
            }
        }
        return collection
    }
}
