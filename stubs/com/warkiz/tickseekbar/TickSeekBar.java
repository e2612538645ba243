// Stands in for TickSeekBar (com.warkiz.tickseekbar, warkiz TickSeekBar), which no registry here serves: a
// plain SeekBar between a float min and max, reporting to an OnSeekChangeListener. No tick marks.
package com.warkiz.tickseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.atsdev.funnyphotocollage.R;

/**
 * Attributes read: tsb_min, tsb_max, tsb_progress.
 */
public class TickSeekBar extends FrameLayout {
    private final SeekBar seekBar;
    private float min;
    private float max = 100f;
    private OnSeekChangeListener listener;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TickSeekBar);
        min = a.getFloat(R.styleable.TickSeekBar_tsb_min, 0f);
        max = a.getFloat(R.styleable.TickSeekBar_tsb_max, 100f);
        seekBar.setMax(Math.round(max - min));
        setProgress(a.getFloat(R.styleable.TickSeekBar_tsb_progress, min));
        a.recycle();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) {
                    SeekParams params = new SeekParams(TickSeekBar.this);
                    params.progress = getProgress();
                    params.progressFloat = getProgressFloat();
                    params.fromUser = fromUser;
                    listener.onSeeking(params);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(TickSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(TickSeekBar.this);
                }
            }
        });
    }

    /** Keeps the current progress when it is still in range. */
    public void setMin(float value) {
        float current = getProgressFloat();
        min = value;
        seekBar.setMax(Math.max(0, Math.round(max - min)));
        setProgress(current);
    }

    public void setMax(float value) {
        float current = getProgressFloat();
        max = value;
        seekBar.setMax(Math.max(0, Math.round(max - min)));
        setProgress(current);
    }

    public void setProgress(float value) {
        // Progress is kept as a whole number of steps above min, so getProgressFloat always gives
        // min plus an integer, unlike TickSeekBar, which can report fractional progress when its
        // float-progress attribute is set.
        seekBar.setProgress(Math.max(0, Math.round(Math.min(value, max) - min)));
    }

    public int getProgress() {
        return Math.round(getProgressFloat());
    }

    public float getProgressFloat() {
        return seekBar.getProgress() + min;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
