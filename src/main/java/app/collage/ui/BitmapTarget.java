package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.helper.ButtonUtils;
import app.target.BaseImageTarget;
import app.transition.ImageTransition;

/** Simple target that sets the bitmap in owner's imageView. */
public final class BitmapTarget extends BaseImageTarget {
    public BitmapTarget(PhotoEditorFragment owner) {
        super();
        this.owner = owner;
    }

    public final PhotoEditorFragment owner;

    @Override
    public void onImageReady(Object obj, ImageTransition transition) {
        // The resource must be a Bitmap or the cast throws.
        Bitmap bitmap = (Bitmap) obj;
        ((PhotoEditorFragment) owner).imageView.setImageBitmap(bitmap);
        // Both views become active only once the image is shown.
        ButtonUtils.setActive(owner.primaryView, true);
        ButtonUtils.setActive(owner.secondaryView, true);
    }

    /**
     * Nothing is released, so the image view keeps the last bitmap.
     */
    @Override
    public void onCleared(Drawable paramDrawable) {}
}
