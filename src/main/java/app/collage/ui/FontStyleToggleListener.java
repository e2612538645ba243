/*
 * Recomputes the caption's typeface style whenever the listened button changes, combining it with
 * the second toggle's state. The values are Typeface style constants: the listened button adds
 * italic (2), the toggle adds bold (1), both give bold italic (3), and neither gives normal (0).
 */
package app.collage.ui;

import android.graphics.Typeface;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.atsdev.funnyphotocollage.R;

public final class FontStyleToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final CaptionDialog owner;
    public final ToggleButton toggle;

    public FontStyleToggleListener(CaptionDialog owner, ToggleButton toggle) {
        this.owner = owner;
        this.toggle = toggle;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The press animation plays on every change, including changes made through setChecked.
        compoundButton.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press));
        // isUnderline holds the second toggle's state, and it decides bold.
        boolean isUnderline = toggle.isChecked();
        TextView textView;
        int style;
        if (isChecked) {
            if (isUnderline) {
                textView = owner.captionInput;
                style = 3;
            } else {
                textView = owner.captionInput;
                style = 2;
            }
            textView.setTypeface(owner.typeface, style);
            return;
        }
        if (isUnderline) {
            textView = owner.captionInput;
            style = 1;
        } else {
            textView = owner.captionInput;
            style = 0;
        }
        textView.setTypeface(owner.typeface, style);
    }
}
