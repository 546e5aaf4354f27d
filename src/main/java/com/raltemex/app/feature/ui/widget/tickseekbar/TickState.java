/*
 * Mutable record of one tick. Only seekBar is set at construction; the other fields keep Java
 * defaults until assigned.
 */
package com.raltemex.app.feature.ui.widget.tickseekbar;

public class TickState {

    public TickSeekBar seekBar;
    public int index;
    public float position;
    public String label;
    public int tickColor;
    public boolean selected;

    public TickState(TickSeekBar seekBar){
        this.seekBar = seekBar;
    }

}
