/*
 * Glide target that takes a loaded Bitmap and hands it to the owning StickerDialog's listener.
 * Clearing the load does nothing, because this target never stores the bitmap it forwards.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapTargetHandler extends CustomTarget<Bitmap> {

    public final StickerDialog owner;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap result, Transition<? super Bitmap> transition) {
        StickerDialog.StickerDialogListener listener = owner.listener;
        // When no listener is set, the bitmap is dropped without any other effect.
        if (listener != null) {
            listener.onImageSelected(result);
        }
    }

    public BitmapTargetHandler(StickerDialog owner) {
        this.owner = owner;
    }
}
