/*
 * Fling listener for ActionSheetView's gesture detector: a downward fling faster than 1000 pixels
 * per second cancels the sheet and consumes the event, and any other fling returns false.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile.actionsheet

import android.view.GestureDetector
import android.view.MotionEvent

internal class SwipeDismissGestureListener(private val sheet: ActionSheetView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (velocityY > 1000f) {
            sheet.cancel()

            return true
        }
        return false
    }
}
