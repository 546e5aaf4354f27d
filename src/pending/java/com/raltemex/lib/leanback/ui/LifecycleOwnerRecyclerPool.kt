package com.raltemex.lib.leanback.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Null counts as destroyed. Wrappers are unwrapped to a LifecycleOwner, and any other context
 * counts as not destroyed.
 */
fun Context?.isLifecycleDestroyed(): Boolean = when (this) {
    null -> true
    !is LifecycleOwner -> (this as? ContextWrapper)?.baseContext?.isLifecycleDestroyed() ?: false
    else -> lifecycle.currentState == Lifecycle.State.DESTROYED
}
