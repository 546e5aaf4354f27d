/*
 * Walks a context's wrapper chain through base contexts until it reaches an Activity, returning
 * null if none.
 */
package com.raltemex.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

tailrec fun Context.activity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext?.activity()
        else -> null
    }
}
