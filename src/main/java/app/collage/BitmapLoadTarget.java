/*
 * Glide target that opens PicBorderDialog as soon as the bitmap is decoded. It wraps the caller's
 * callback in EditorCallbacks, so the dialog's result reaches ImageResultCallback.
 */
package app.collage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.collage.ui.PicBorderDialog;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target that opens PicBorderDialog with the loaded bitmap.
 */
public final class BitmapLoadTarget extends CustomTarget<Bitmap> {

    public final Activity activity;
    public final ActivityResultHandler.ImageResultCallback callback;

    /**
     * The implicit no-argument CustomTarget constructor requests Target.SIZE_ORIGINAL, so the
     * bitmap arrives at its full decoded size.
     */
    public BitmapLoadTarget(Activity activity, ActivityResultHandler.ImageResultCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        new PicBorderDialog(activity, (Bitmap) resource, new EditorCallbacks(callback)).show();
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
