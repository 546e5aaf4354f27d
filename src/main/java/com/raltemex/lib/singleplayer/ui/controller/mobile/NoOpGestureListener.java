/*
 * Gesture listener base class whose overridden callbacks all either report the event as not
 * consumed or do nothing, so a subclass only overrides the gestures it reacts to.
 */
package com.raltemex.lib.singleplayer.ui.controller.mobile;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public class NoOpGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onContextClick(@Nullable MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(@Nullable MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDown(@Nullable MotionEvent motionEvent) {
        // GestureDetector returns this false for ACTION_DOWN, so a caller that passes that result
        // back from a view's touch handler stops receiving the rest of the gesture.
        return false;
    }

    @Override
    public void onShowPress(@Nullable MotionEvent motionEvent) {
        // empty
    }

    @Override
    public boolean onDoubleTapEvent(@Nullable MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(@Nullable MotionEvent motionEvent) {
        // empty
    }
}
