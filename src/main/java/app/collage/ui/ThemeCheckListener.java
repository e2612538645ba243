/*
 * Plays a press animation on the switch each time it changes, then clears the caption field's
 * background when checked or restores the dialog style's background resource when unchecked.
 */
package app.collage.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.atsdev.funnyphotocollage.R;

/**
 * Switches the caption field's background on the text-edit dialog off or back on.
 */
public final class ThemeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TextEditDialog owner;

    public ThemeCheckListener(TextEditDialog owner) { this.owner = owner; }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TextEditDialog self = this.owner;
        // The animation runs on every change, including changes made from code with setChecked.
        buttonView.startAnimation(AnimationUtils.loadAnimation(self.activity, R.anim.scale_press));
        View view = self.captionField;
        if (isChecked) view.setBackground(null);
        else view.setBackgroundResource(self.style.resourceId);
    }
}
