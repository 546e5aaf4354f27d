/*
 * Callbacks for a selected tick and for the start and stop of seeking.
 */
package com.raltemex.app.feature.ui.widget.tickseekbar;

public interface TickSeekBarListener {

    void onTickSelected(TickState state);

    void onSeekStart(TickSeekBar tickSeekBar);

    void onSeekStop(TickSeekBar tickSeekBar);
}
