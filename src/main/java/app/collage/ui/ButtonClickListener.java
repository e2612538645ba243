/*
 * Handles the two buttons of a CaptionDialog: action 0 closes the dialog, and any other action
 * plays a press animation and gives the caption text a new two-colour gradient picked at random.
 */
package app.collage.ui;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;
import java.util.Collections;

import app.collage.DialogUtils;
import app.text.GradientColorUtil;
import app.helper.ButtonUtils;

public final class ButtonClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CaptionDialog dialog = this.target;
                DialogUtils.dismiss(dialog);
                return;
            }
            default: {
                CaptionDialog dialog = this.target;
                view.startAnimation(AnimationUtils.loadAnimation(dialog.activity, R.anim.scale_press));
                // Pick two random colors for the caption gradient
                ArrayList colorList = ButtonUtils.getColors();
                Collections.shuffle(colorList);
                // The list must hold at least two colours; after the shuffle the first two become
                // the gradient's start and end, kept on the dialog before being drawn on the
                // caption input.
                int[] gradientColors = new int[]{(Integer) colorList.get(0), (Integer) colorList.get(1)};
                dialog.gradientColors = gradientColors;
                GradientColorUtil.applyGradient(this.target.captionInput, this.target.gradientColors);
            }
        }
    }

    public final int action;
    public final CaptionDialog target;

    public ButtonClickListener(CaptionDialog target, int action) {
        this.action = action;
        this.target = target;
    }
}
