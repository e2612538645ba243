/*
 * When an animation ends, hands the stored ImageView to the LayerEditor.ImageListener, so callers
 * act on the view only after its animation finishes.
 */
package app.collage;

import android.widget.ImageView;

import app.animation.AnimationEndCallback;

public final class ImageEndAction extends AnimationEndCallback {
    public final LayerEditor.ImageListener callback;
    public final ImageView view;
    public ImageEndAction(LayerEditor.ImageListener callback, ImageView view) {
        this.callback = callback;
        this.view = view;
    }
    @Override
    public void onAnimationEnd() {
        callback.onImageReady(view);
    }
}
