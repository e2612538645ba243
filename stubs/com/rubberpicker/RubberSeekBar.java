// Stands in for RubberSeekBar of RubberPicker (com.github.Chrisvin:RubberPicker, written here as
// com.rubberpicker), which no registry here serves: a plain SeekBar between a min and a max value, reporting
// the value to an OnRubberSeekBarChangeListener. No elastic thumb.
package com.rubberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Runs from 0 to 100 until setMin / setMax say otherwise.
 */
public class RubberSeekBar extends FrameLayout {
    private final SeekBar seekBar;
    private int min;
    private int max = 100;
    private OnRubberSeekBarChangeListener listener;

    public RubberSeekBar(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to FrameLayout, so nothing is read from XML and the range stays 0 to 100
     * until setMin or setMax is called, unlike RubberSeekBar, which takes its range and look from
     * XML attributes.
     */
    public RubberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        seekBar.setMax(max - min);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(RubberSeekBar.this, progress + min, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(RubberSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(RubberSeekBar.this);
                }
            }
        });
    }

    /** Keeps the current value when it is still in range. */
    public void setMin(int value) {
        int current = getCurrentValue();
        min = value;
        seekBar.setMax(Math.max(0, max - min));
        setCurrentValue(current);
    }

    public void setMax(int value) {
        int current = getCurrentValue();
        max = value;
        seekBar.setMax(Math.max(0, max - min));
        setCurrentValue(current);
    }

    public void setCurrentValue(int value) {
        seekBar.setProgress(Math.max(0, Math.min(value, max) - min));
    }

    public int getCurrentValue() {
        return seekBar.getProgress() + min;
    }

    public void setOnRubberSeekBarChangeListener(OnRubberSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRubberSeekBarChangeListener {
        void onProgressChanged(RubberSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(RubberSeekBar seekBar);

        void onStopTrackingTouch(RubberSeekBar seekBar);
    }
}
