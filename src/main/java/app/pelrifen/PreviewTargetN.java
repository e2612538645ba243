/*
 * Glide bitmap target that RandomApplyListener uses for the blurred photo of a newly chosen
 * layout. The bitmap is set on slot 0's photo view. A DeferredUpdateTask built with 2, this target
 * and the bitmap is then posted to that view, so it runs later on the view's message queue.
 */
package app.pelrifen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.collage.ui.DeferredUpdateTask;
import app.collage3.PhotoSlot;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class PreviewTargetN extends CustomTarget<Bitmap> {

    public final PelriFenActivity editor;

    public PreviewTargetN(PelriFenActivity b) {
        editor = b;
    }

    /**
     * Both calls look up slot 0's view again, so the selected layout must still have a first slot
     * when the bitmap arrives.
     */
    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ((PhotoSlot) editor.selectedLayout.getSlots().get(0)).findPhotoView(editor.host).setImageBitmap(bitmap);
        ((PhotoSlot) editor.selectedLayout.getSlots().get(0)).findPhotoView(editor.host).post(
                new DeferredUpdateTask(2, this, bitmap)
        );
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
