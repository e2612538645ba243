/*
 * Registers an ImageView with the editor's layer manager and optionally plays the scale_in2
 * animation on it. It then makes the view the preview image and shows the panel.
 */
package app.pelrifen;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

public final class ImageShowRunnable implements Runnable {
    public final PelriFenActivity editor;
    public final boolean show;
    public final ImageView imageView;

    public ImageShowRunnable(PelriFenActivity b, ImageView v, boolean alsoShow) {
        editor = b;
        show = alsoShow;
        imageView = v;
    }

    @Override
    public final void run() {
        editor.layerManager.trackImage(imageView);
        // The show flag controls only the animation. Tracking, preview and panel steps happen
        // either way.
        if (show) {
            imageView.startAnimation(AnimationUtils.loadAnimation(editor.getBaseContext(), R.anim.scale_in2));
        }
        editor.layerManager.setPreviewImage(imageView);
        editor.layerManager.showPanel();
    }
}
