/*
 * Serves two dialogs, and the kind given at construction picks which. Kind 0 casts the target to
 * CaptionDialog and records whether stroke is on. Any other kind casts it to TextEditDialog, turns
 * a shadow on its caption field on or off, and saves that choice. In both cases the toggled button
 * plays a press animation.
 */
package app.collage.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.atsdev.funnyphotocollage.R;

public final class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Dialog target;

    public CheckListener(Dialog target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    
    @Override 
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch(kind) {
            case 0:
                CaptionDialog dialog = (CaptionDialog) target;
                button.startAnimation(AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press));
                // Only the flag is set here. Nothing is redrawn by this listener.
                dialog.strokeEnabled = isChecked;
                return;
            default:
                TextEditDialog td = (TextEditDialog) this.target;
                button.startAnimation(AnimationUtils.loadAnimation(td.activity, R.anim.scale_press));
                TextView v = td.captionField;
                // When on, the shadow has radius 2 and is offset one pixel right and one down.
                // When off, radius 0 removes the shadow.
                if (isChecked) {
                    v.setShadowLayer((float)2, (float)1, (float)1, Color.BLACK);
                } else {
                    v.setShadowLayer((float)0, (float)0, (float)0, Color.BLACK);
                }
                // The saved flag goes under this key in the dialog's preferences helper.
                td.preferences.writeBoolean("KEY_SHADOW_COLLAGE", isChecked);
                return;
        }
    }
}
