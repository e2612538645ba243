/*
 * Bold toggle listener for the caption dialog. Each change plays the press animation and restyles
 * the caption input with the dialog's typeface, combining the new bold state with the italic
 * toggle held by this listener.
 */
package app.collage.ui;

import android.graphics.Typeface;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.atsdev.funnyphotocollage.R;

public final class ToggleTypefaceListener implements CompoundButton.OnCheckedChangeListener {
    public ToggleTypefaceListener(CaptionDialog owner, ToggleButton toggle) {
        this.owner = owner;
        this.toggle = toggle;
    }

    public final CaptionDialog owner;

    /**
     * The italic toggle is passed in at construction rather than read from the dialog, so it must
     * be the toggle that pairs with this bold button.
     */
    public final ToggleButton toggle;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isBold) {
        // The animation plays for every change, including ones made in code through setChecked.
        buttonView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press));

        // Determine if italic toggle is also checked
        boolean isItalic = toggle.isChecked();

        if (isBold) {
            if (isItalic) {
                // Set both bold and italic
                owner.captionInput.setTypeface(owner.typeface, Typeface.BOLD_ITALIC);
            } else {
                // Set bold only
                owner.captionInput.setTypeface(owner.typeface, Typeface.BOLD);
            }
        } else {
            if (isItalic) {
                // Set italic only
                owner.captionInput.setTypeface(owner.typeface, Typeface.ITALIC);
            } else {
                // Remove both bold and italic
                owner.captionInput.setTypeface(owner.typeface, Typeface.NORMAL);
            }
        }
    }
}
