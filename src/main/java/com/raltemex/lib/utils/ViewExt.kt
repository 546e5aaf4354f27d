package com.raltemex.lib.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/* View state extensions */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun View.isInvisible(): Boolean = visibility == View.INVISIBLE

fun View.isGone(): Boolean = visibility == View.GONE

fun View.setVisible() {
    if (!isVisible()) {
        visibility = View.VISIBLE
    }
}

fun View.setInvisible() {
    if (!isInvisible()) {
        visibility = View.INVISIBLE
    }
}

fun View.setGone() {
    if (!isGone()) {
        visibility = View.GONE
    }
}

/**
 * false hides with GONE, so the view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) = if (visible) setVisible() else setGone()

fun View.ripple() {
    // Shows the pressed look of the background, then resets it after 200 ms.
    background.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    postDelayed({ background.state = intArrayOf() }, 200)
}

/* Collection of child views */
fun View.disableEachVisibleChildView(vararg exceptionsIds: Int) = forEachChildView({ if (it.visible) it.isEnabled = false }, exceptionsIds)

/**
 * Only views that are themselves VISIBLE change; ancestors are ignored, and children of a hidden
 * group are still visited.
 */
fun View.enableEachVisibleChildView(vararg exceptionsIds: Int) = forEachChildView({ if (it.visible) it.isEnabled = true }, exceptionsIds)

/**
 * Invokes a closure on every view in a view hierarchy, where a closure receives
 * each view as a parameter.
 * Views whose ids are in [exceptionsIds] are skipped; an excepted view group
 * is skipped together with its children.
 */
fun View.forEachChildView(closure: (View) -> Unit, exceptionsIds: IntArray) {
    // The closure also runs on this view itself, not only on its descendants.
    if (id in exceptionsIds) {
        if (this is ViewGroup) return
    } else {
        closure(this)
    }

    // A plain view, excepted or not, ends the walk here.
    val groupView = this as? ViewGroup ?: return
    for (index in 0 until groupView.childCount) {
        groupView.getChildAt(index).forEachChildView(closure, exceptionsIds)
    }
}

/**
 * Single click listener.
 */
fun View.setOnSingleClickListener(listener: ((View) -> Unit)?) = setOnClickListener(listener?.let { OnSingleClickListener(it) })

val View.visible: Boolean
    get() = this.isVisible()

@JvmName("visibleOf")
fun View.getVisible(): Boolean = visible

/**
 * The activity this view is shown in, or null when its context wraps none.
 */
fun View.getActivityContext(): Activity? = context.activity()
