/*
 * Glide bitmap target reached through a ThisPhotoTarget's editor. The selected layout must have at
 * least one slot. onLoadCleared does nothing, so the view keeps its last bitmap after Glide clears
 * the request.
 */
package app.pelrifen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.collage3.PhotoSlot;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PreviewTarget extends CustomTarget<Bitmap> {

    public final ThisPhotoTarget parent;

    public PreviewTarget(ThisPhotoTarget p) {
        parent = p;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The image goes to slot 0, then the caption updates.
        ((PhotoSlot) parent.editor.selectedLayout.getSlots().get(0)).findPhotoView(parent.editor.host).setImageBitmap(bitmap);
        parent.editor.updateCaption();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
