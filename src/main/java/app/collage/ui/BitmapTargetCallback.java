/*
 * Glide target for the photo editor. When the bitmap arrives it is shown in photoView, the
 * progress view is hidden, and then the fragment's onImageLoaded runs with the image already in
 * place.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import views.ViewUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTargetCallback extends CustomTarget<Bitmap> {
    public final PhotoEditorFragment owner;

    public BitmapTargetCallback(PhotoEditorFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.owner.photoView.setImageBitmap(bitmap);
        ViewUtils.setVisibility(this.owner.progressView, View.GONE);
        this.owner.onImageLoaded();
    }

    /**
     * Nothing is done on clear, so photoView keeps the last bitmap set on it.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
