package app.collage.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import loading.LoadTarget;
import transitions.LoadTransition;

public final class BitmapTargetHandler extends LoadTarget {

    public final StickerDialog owner;

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, LoadTransition transition) {
        Bitmap result = (Bitmap) resource;
        StickerDialog.StickerDialogListener listener = owner.listener;
        if (listener != null) {
            listener.onImageSelected(result);
        }
    }

    public BitmapTargetHandler(StickerDialog owner) {
        this.owner = owner;
    }
}
