package app.collage.ui;

import androidx.core.graphics.ColorUtils;

import com.warkiz.tickseekbar.OnSeekChangeListener;
import com.warkiz.tickseekbar.SeekParams;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * The alpha bar of a ColorPickerDialog: the selected colour goes to the listener with the new
 * alpha, and the value is kept ("ColorAlpha") for the next dialog.
 */
public final class AlphaSeekListener implements OnSeekChangeListener {
    public final ColorPickerDialog dialog;

    public AlphaSeekListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSeeking(SeekParams seekParams) {
        if (seekParams.fromUser && dialog.colorListener != null) {
            dialog.colorListener.onColorPicked(ColorUtils.setAlphaComponent(dialog.selectedColor, seekParams.progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(TickSeekBar seekBar) {
        dialog.prefs.writeInt("ColorAlpha", seekBar.getProgress());
    }
}
