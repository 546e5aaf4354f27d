package com.raltemex.app.util.leanback

import android.view.View
import android.view.ViewGroup

/**
 * Finds [View]s that are focusable and blocks them.
 */
class FocusBlocker {
    private val suppressedViews = mutableSetOf<View>()

    /**
     * Only blocking collects views. Unblocking restores the set from the last block call, whatever
     * rootView is passed.
     */
    fun setFocusBlocked(isBlocked: Boolean, rootView: ViewGroup) {
        if (isBlocked) {
            suppressedViews.clear()
            suppressedViews.addAll(collectFocusableViews(rootView))
        }
        suppressedViews.forEach { view ->
            view.isEnabled = !isBlocked
            view.isFocusable = !isBlocked
        }
    }

    private fun collectFocusableViews(group: ViewGroup): Set<View> {
        val collection = mutableSetOf<View>()
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            // Focusable view groups are added and also searched, so nested focusables are
            // included.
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
