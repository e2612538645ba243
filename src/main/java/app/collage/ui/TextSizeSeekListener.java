/*
 * Resizes the caption dialog's input as the seek bar moves, and saves the size when the touch
 * ends.
 */
package app.collage.ui;

import com.rubberpicker.RubberSeekBar;

public final class TextSizeSeekListener implements RubberSeekBar.OnRubberSeekBarChangeListener {
    public final CaptionDialog owner;

    public TextSizeSeekListener(CaptionDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onStartTrackingTouch(RubberSeekBar rubberSeekBar) {
    }

    @Override
    public final void onStopTrackingTouch(RubberSeekBar rubberSeekBar) {
        owner.textSize = rubberSeekBar.getCurrentValue();
        // The key depends on the item: itemIndex 1 saves under KEY_TEXTSIZE1. This step reads
        // getCurrentValue and does not resize the input.
        owner.prefs.writeInt("KEY_TEXTSIZE" + owner.itemIndex, owner.textSize);
    }

    @Override
    public final void onProgressChanged(RubberSeekBar rubberSeekBar, int i, boolean fromUser) {
        owner.textSize = i;
        // Unit 2 is scaled pixels (sp).
        owner.captionInput.setTextSize(2, (float) owner.textSize);
    }
}
