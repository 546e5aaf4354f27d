package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture listener that consumes every single tap-up.
 */
internal class SingleTapGestureListener : GestureDetector.SimpleOnGestureListener() {

    /**
     * The event is not inspected, so every tap-up counts, wherever it lands.
     */
    override fun onSingleTapUp(e: MotionEvent) = true
}
