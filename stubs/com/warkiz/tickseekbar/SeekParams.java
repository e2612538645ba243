// Stands in for TickSeekBar's SeekParams (com.warkiz.tickseekbar), which no registry here serves: the values
// handed to OnSeekChangeListener.onSeeking.
package com.warkiz.tickseekbar;

public class SeekParams {
    public TickSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
