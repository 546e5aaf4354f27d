package com.raltemex.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/**
 * The activity a view lives in, unwrapped from any ContextWrapper around it. Falls back to the view's own context when no activity is found.
 */
fun View.getActivityContext(): Context {
    var current: Context = context
    while (current !is Activity && current is ContextWrapper) {
        current = current.baseContext
    }
    return if (current is Activity) current else context
}
