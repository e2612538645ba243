/*
 * Puts a newly added image view into the collage's layer editor. It marks the work unsaved, tracks
 * the view, optionally plays the scale-in animation, makes the view the preview image and shows
 * the layer panel.
 */
package app.collage2;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

public final class ShowImageRunnable implements Runnable {

    public final CollageFragment owner;
    public final ImageView imageView;
    public final boolean animate;

    public ShowImageRunnable(CollageFragment owner, ImageView data, boolean animate) {
        this.owner = owner;
        this.imageView = data;
        this.animate = animate;
    }

    @Override
    public void run() {
        CollageFragment editor = this.owner;
        ImageView view = this.imageView;
        boolean doAnimate = this.animate;
        editor.setSavedState(false);
        editor.layerEditor.trackImage(view);
        // With animate false, the view appears at once without the scale-in.
        if (doAnimate) {
            view.startAnimation(AnimationUtils.loadAnimation(editor.getBaseContext(), R.anim.scale_in2));
        }
        editor.layerEditor.setPreviewImage(view);
        editor.layerEditor.showPanel();
    }
}
