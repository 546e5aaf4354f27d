/*
 * Turns a completed pinch gesture into a single zoom callback: onScaleBegin stores the finger
 * span, and onScaleEnd compares it with the final span.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile

import android.view.ScaleGestureDetector
import kotlin.math.abs

class PinchZoomDetector(
    private val listener: PinchListener
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    interface PinchListener {
        fun onZoomIn(distance: Int)
        fun onZoomOut(distance: Int)
    }

    private var previousSpan = 0f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        previousSpan = detector.currentSpan
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val span = detector.currentSpan
        val distance = abs(span - previousSpan)

        // Small changes are ignored; for example, a span going from 300 to 340 px calls
        // onZoomIn(40), while 300 to 310 px reports nothing. Fractions are truncated.
        if (distance > DISTANCE_DIFFERENCE_THRESHOLD) {
            if (span > previousSpan) {
                listener.onZoomIn(distance.toInt())
            } else {
                listener.onZoomOut(distance.toInt())
            }
        }
    }

    companion object {
        private const val DISTANCE_DIFFERENCE_THRESHOLD = 25
    }
}
