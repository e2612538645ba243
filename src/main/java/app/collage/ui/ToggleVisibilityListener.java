/*
 * Switches targetText between automatic and manual sizing. The seek bar is hidden while auto-size
 * is on and shown again when it is off; a null seek bar is skipped.
 */
package app.collage.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.core.widget.TextViewCompat;

import com.rubberpicker.RubberSeekBar;
import com.view.MemeTextView;

public final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    public final CaptionDialog owner;
    public final RubberSeekBar seekBar;

    public ToggleVisibilityListener(CaptionDialog owner, RubberSeekBar seekBar) {
        this.owner = owner;
        this.seekBar = seekBar;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        MemeTextView view = owner.targetText;
        if (isChecked) {
            if (this.seekBar != null) {
                this.seekBar.setVisibility(View.GONE);
            }

            // 1 is TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM, which fits the text to the view's
            // bounds. The 0 below is AUTO_SIZE_TEXT_TYPE_NONE.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, 1);

        } else {
            if (this.seekBar != null) {
                this.seekBar.setVisibility(View.VISIBLE);
            }
            TextViewCompat.setAutoSizeTextTypeWithDefaults(view, 0);
        }
    }
}
