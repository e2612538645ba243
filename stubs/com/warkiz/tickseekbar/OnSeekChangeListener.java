// Stands in for TickSeekBar's OnSeekChangeListener (com.warkiz.tickseekbar), which no registry here serves.
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
