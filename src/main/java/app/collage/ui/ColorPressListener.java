/*
 * Handles a click on one colour swatch of an ImageEditDialog. It plays a press animation, takes
 * the swatch's colour as the dialog's current filter colour, and applies that filter to the image
 * view. Each swatch has its own listener bound to its button.
 */
package app.collage.ui;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;
import com.github.nikartm.button.FitButton;

public final class ColorPressListener implements View.OnClickListener {
    public final FitButton button;
    public final ImageEditDialog host;

    public final ImageView imageView;

    public ColorPressListener(ImageEditDialog imageEditDialog, FitButton fitButton, ImageView imageView) {
        this.host = imageEditDialog;
        this.button = fitButton;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.host.activity, R.anim.scale_press));
        // The colour is read from the button at click time, not at construction.
        this.host.colorFilter = this.button.getButtonColor();
        this.host.applyColorFilter(this.host.colorFilter, this.imageView);
    }
}
