/*
 * Handles two buttons of the text edit dialog by mode. Mode 0 reports a cancel to the dialog's
 * listener, if there is one, and dismisses the dialog. Any other mode plays the press animation
 * and paints the caption with a two-colour horizontal gradient taken from a shuffled palette.
 */
package app.collage.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.collage.DialogUtils;
import app.helper.ButtonUtils;
import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Click listener implementing both gradient application and dialog cancel actions.
 */
public final class GradientTextClickListener implements View.OnClickListener {
    public GradientTextClickListener(TextEditDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final TextEditDialog owner;

    public final int mode;

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (owner.listener != null) {
                    owner.listener.onCancel();
                }
                DialogUtils.dismiss(owner);
                return;
            default:
                view.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.scale_press));
                ArrayList<Integer> delivery = ButtonUtils.getColors();

                // Shuffling the whole list and taking its first two entries gives a random pair
                // from two different positions; the list needs at least two colours.
                Collections.shuffle(delivery);

                TextView mTextView = owner.captionField;
                int startColor = delivery.get(0);
                int endColor = delivery.get(1);
                mTextView.setTextColor(startColor);
                // The gradient runs from x 0 to the measured width of the current text, and from y
                // 0 to the text size, clamped at both ends. For text 200 px wide, the left edge is
                // startColor and the right edge is endColor. Text typed later is not measured
                // again.
                Shader textShader = new LinearGradient(0, 0, (float) mTextView.getPaint().measureText(mTextView.getText().toString()), (float) mTextView.getTextSize(), new int[]
                        {
                            (int)
                            startColor,
                            (int)
                            endColor
                        }, new float[]
                        {0, 1}, Shader.TileMode.CLAMP);
                mTextView.getPaint().setShader(textShader);
        }

    }
}
