package app.collage.ui;

import com.rubberpicker.RubberSeekBar;

public final class TextSizeChangeListener implements com.rubberpicker.RubberSeekBar.a {
    public final TextEditDialog owner;

    public TextSizeChangeListener(TextEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(RubberSeekBar rubberSeekBar) {
        this.owner.textSize = rubberSeekBar.getCurrentValue();
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP. The size persists under one fixed key,
        // "KEY_TEXTSIZE2".
        this.owner.captionField.setTextSize(2, (float) this.owner.textSize);
        this.owner.preferences.putInt("KEY_TEXTSIZE2", this.owner.textSize);
    }

    @Override
    public final void c(RubberSeekBar rubberSeekBar, int i) {
        // Reads getCurrentValue() rather than i, so both handlers use the same source.
        this.owner.textSize = rubberSeekBar.getCurrentValue();
        this.owner.captionField.setTextSize(2, (float) this.owner.textSize);
    }
}
