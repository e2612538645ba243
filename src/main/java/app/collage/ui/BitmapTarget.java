/*
 * Glide target that puts a loaded bitmap into the photo editor's image view and only then enables
 * its edit and delete buttons, so those actions wait for an image.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Simple target that sets the bitmap in owner's imageView. */
public final class BitmapTarget extends CustomTarget<Bitmap> {
    public BitmapTarget(PhotoEditorFragment owner) {
        super();
        this.owner = owner;
    }

    public final PhotoEditorFragment owner;

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        owner.imageView.setImageBitmap(bitmap);
        owner.editButton.setEnabled(true);
        owner.deleteButton.setEnabled(true);
    }

    /**
     * Nothing is released when the load is cleared, so the image view keeps the last bitmap set.
     */
    @Override
    public void onLoadCleared(Drawable paramDrawable) {}
}
