/*
 * Wraps the platform SeekBar callbacks in one listener installed by the constructor. Each callback
 * reads the listener field, set by setOnSeekChangeListener, at the moment it fires, so a listener
 * set or replaced later takes effect at once, and a null listener silences all three callbacks.
 */
package com.raltemex.app.feature.ui.widget.tickseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar whose positions are ticks 0..max (android:max in the layout). Every progress change
 * reports the tick reached as a selected TickState; touch tracking reports start and stop.
 */
public class TickSeekBar extends AppCompatSeekBar {

    private TickSeekBarListener listener;

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener == null) return;
                TickState state = new TickState(TickSeekBar.this);
                state.index = progress;
                // Fraction of the track: with max 4, progress 3 gives 0.75, while a max of 0 gives
                // 0 instead of dividing by zero.
                state.position = getMax() == 0 ? 0f : (float) progress / getMax();
                // Set on every change, whether or not fromUser is true.
                state.selected = true;
                listener.onTickSelected(state);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onSeekStart(TickSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) listener.onSeekStop(TickSeekBar.this);
            }
        });
    }

    public void setOnSeekChangeListener(TickSeekBarListener listener) {
        this.listener = listener;
    }
}
