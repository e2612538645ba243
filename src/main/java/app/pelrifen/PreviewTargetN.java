package app.pelrifen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.collage.ui.DeferredUpdateTask;
import app.collage3.PhotoSlot;
import s3.c_2;
import t3.d_2;

/**
 * Puts a loaded bitmap into slot 0 and schedules a follow-up update on that view.
 */
public final class PreviewTargetN extends c_2 {

    public final PelriFenActivity editor;

    public PreviewTargetN(PelriFenActivity b) {
        editor = b;
    }

    @Override
    public void g(Object resource, d_2 transition) {
        // Throws ClassCastException if the resource is not a Bitmap.
        final Bitmap bitmap = (Bitmap) resource;
        ((PhotoSlot) editor.selectedLayout.getSlots().get(0)).findPhotoView(editor.host).setImageBitmap(bitmap);
        ((PhotoSlot) editor.selectedLayout.getSlots().get(0)).findPhotoView(editor.host).post(
                new DeferredUpdateTask(2, this, bitmap)
        );
    }

    @Override
    public void j(Drawable placeholder) {

    }
}
