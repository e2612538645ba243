package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import viewutil.ViewUtils;

public final class BitmapTargetCallback extends s3.c_2 {
    public final PhotoEditorFragment owner;

    public BitmapTargetCallback(PhotoEditorFragment owner) {
        this.owner = owner;
    }

    /**
     * Shows the bitmap and hides the progress view before notifying the fragment, so onImageLoaded
     * sees the image already set.
     */
    @Override
    public final void g(Object obj, t3.d_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.owner.photoView.setImageBitmap(bitmap);
        ViewUtils.setVisibility(this.owner.progressView, 8);
        this.owner.onImageLoaded();
    }

    @Override
    public final void j(Drawable drawable) {
    }
}
