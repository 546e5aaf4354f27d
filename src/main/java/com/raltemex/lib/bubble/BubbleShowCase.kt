package com.raltemex.lib.bubble

import android.widget.PopupWindow

/**
 * A bubble shown next to its anchor view, built by [BubbleBuilder].
 */
class BubbleShowCase internal constructor(private val popupWindow: PopupWindow) {

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }
}
