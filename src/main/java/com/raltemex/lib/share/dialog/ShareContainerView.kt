/*
 * Inflates the share container layout into this LinearLayout as its children and centres them
 * within it.
 */
package com.raltemex.lib.share.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.raltemex.lib.share.ShareLayouts

class ShareContainerView(ctx: Context) : LinearLayout(ctx) {
    init {
        View.inflate(context, ShareLayouts.shareContainer, this)
        gravity = Gravity.CENTER
    }
}
