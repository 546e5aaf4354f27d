package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.view.View

internal class DismissClickListener(private val actionSheet: ActionSheetView) : (View) -> Unit {

    /**
     * A tap outside cancels with animation, so onCancelAction runs after the slide-out.
     */
    override fun invoke(it: View) {
        actionSheet.cancel()
    }
}
