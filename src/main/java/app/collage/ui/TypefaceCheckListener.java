/*
 * Bold toggle listener for the text edit dialog, the counterpart of the italic branch in
 * CheckedChangeDispatcher. It plays the press animation and restyles the caption field with the
 * dialog's typeface, reading the italic state from the dialog's own toggle.
 */
package app.collage.ui;

import android.graphics.Typeface;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.atsdev.funnyphotocollage.R;

public final class TypefaceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public TypefaceCheckListener(TextEditDialog owner) {
        this.owner = owner;
    }

    public final TextEditDialog owner;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isBold) {
        buttonView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press));

        // Determine if italic toggle is also checked
        boolean isItalic = owner.italicToggle.isChecked();

        // When the typeface lacks a requested style, setTypeface with that style makes the text
        // view fake it, drawing bolder strokes for bold and skewed glyphs for italic.
        if (isBold) {
            if (isItalic) {
                // Set both bold and italic
                owner.captionField.setTypeface(owner.typeface, Typeface.BOLD_ITALIC);
            } else {
                // Set bold only
                owner.captionField.setTypeface(owner.typeface, Typeface.BOLD);
            }
        } else {
            if (isItalic) {
                // Set italic only
                owner.captionField.setTypeface(owner.typeface, Typeface.ITALIC);
            } else {
                // Remove both bold and italic
                owner.captionField.setTypeface(owner.typeface, Typeface.NORMAL);
            }
        }
    }
}
