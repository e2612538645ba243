/*
 * Keeps the text edit dialog's size in step with the seek bar. Every move resizes the caption
 * live, and lifting the finger also saves the value under KEY_TEXTSIZE2.
 */
package app.collage.ui;

import com.rubberpicker.RubberSeekBar;

public final class TextSizeChangeListener implements RubberSeekBar.OnRubberSeekBarChangeListener {
    public final TextEditDialog owner;

    public TextSizeChangeListener(TextEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onStartTrackingTouch(RubberSeekBar rubberSeekBar) {
    }

    @Override
    public final void onStopTrackingTouch(RubberSeekBar rubberSeekBar) {
        this.owner.textSize = rubberSeekBar.getCurrentValue();
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scaled pixels.
        this.owner.captionField.setTextSize(2, (float) this.owner.textSize);
        this.owner.preferences.writeInt("KEY_TEXTSIZE2", this.owner.textSize);
    }

    @Override
    public final void onProgressChanged(RubberSeekBar rubberSeekBar, int i, boolean fromUser) {
        this.owner.textSize = rubberSeekBar.getCurrentValue();
        this.owner.captionField.setTextSize(2, (float) this.owner.textSize);
    }
}
