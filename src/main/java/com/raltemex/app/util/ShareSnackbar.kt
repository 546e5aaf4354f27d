/*
 * Shows the share confirmation snackbar on an activity's content view for a long duration.
 */
package com.raltemex.app.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.raltemex.app.R
import com.raltemex.lib.utils.activity

class ShareSnackbar {

    fun showShareSnackbar(activity: Activity) {
        val decorView = activity.window.decorView.rootView
        // Falls back to the root decor view when no android.R.id.content view is found.
        val contentView = decorView.findViewById<View>(android.R.id.content) ?: decorView
        Snackbar.make(contentView, R.string.action_share_snackbar, Snackbar.LENGTH_LONG).show()
    }

    fun showShareSnackbarFromContext(context: Context) {
        // Shows nothing when the context does not resolve to an activity.
        val activity = context.activity() ?: return
        showShareSnackbar(activity)
    }
}
