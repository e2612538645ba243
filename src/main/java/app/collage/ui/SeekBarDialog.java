/*
 * Shows a full-screen themed dialog holding a single RubberSeekBar whose range and start value
 * come from the public minValue, maxValue and currentValue fields. onCreate copies those fields
 * into the bar, so callers must change them before the dialog is first created. Drag events go
 * straight to the HueSeekListener given to the constructor; the dialog never writes the bar's
 * position back into currentValue. Two optional views get their own click handlers, and a touch
 * outside the window cancels the dialog.
 */
package app.collage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import app.collage.DialogUtils;
import app.collage.HueSeekListener;
import com.atsdev.funnyphotocollage.R;
import com.rubberpicker.RubberSeekBar;

public final class SeekBarDialog extends Dialog {
    public static final int defaultValue = 0;
    public final SeekBarDialogCallback callback;
    public int currentValue;
    public int maxValue;
    public int minValue;
    public final RubberSeekBar.OnRubberSeekBarChangeListener changeListener;

    public interface SeekBarDialogCallback {

    }

    public SeekBarDialog(Activity activity, SeekBarDialogCallback callback, HueSeekListener changeListener) {
        super(activity, R.style.DialogTheme);
        this.changeListener = changeListener;
        this.callback = callback;

        currentValue = 0;
        minValue = 0;
        // The default range is 0 to 127, starting at 0.
        maxValue = 127;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_seekbar);
        if (getWindow() != null) {
            // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen.
            getWindow().setLayout(-1, -1);
        }
        DialogUtils.setupWindow(this);

        RubberSeekBar seekBar = findViewById(R.id.seekBar);

        // The range is set before the current value, so the start value is placed within the
        // configured bounds.
        seekBar.setMin(minValue);
        seekBar.setMax(maxValue);
        seekBar.setCurrentValue(currentValue);
        seekBar.setOnRubberSeekBarChangeListener(changeListener);

        View view  = findViewById(R.id.view);
        if (view != null) {
            view.setOnClickListener(new MultiActionClickListener2(4, this));
        }

        View goProButton = findViewById(R.id.view2);
        if (goProButton != null) {
            goProButton.setOnClickListener(new IndexClickHandler(0));
        }

        setCanceledOnTouchOutside(true);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        SeekBarDialogCallback callback = this.callback;
        if (callback != null) {

        }
    }
}
