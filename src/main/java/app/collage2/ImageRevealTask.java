/*
 * Runnable that registers an image with the editor's layer manager and optionally plays a scale-in
 * animation on it. It then makes that image the preview and shows the panel.
 */
package app.collage2;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

public final class ImageRevealTask implements Runnable {
    public final ImageView image;
    public final GridCollageActivity activity;
    public final boolean animate;

    public ImageRevealTask(GridCollageActivity editor, ImageView imageView, boolean animated) {
        activity = editor;
        image = imageView;
        animate = animated;
    }

    @Override
    public void run() {
        activity.layerManager.trackImage(image);
        // With animate false, the image appears at once and only the layer manager steps run.
        if (animate) {
            image.startAnimation(AnimationUtils.loadAnimation(
                    activity.getBaseContext(), R.anim.scale_in2));
        }
        activity.layerManager.setPreviewImage(image);
        activity.layerManager.showPanel();
    }
}
