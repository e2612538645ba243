/*
 * Glide target that receives a blurred bitmap for the seek listener's editor. It sets the bitmap
 * on the photo view of the selected layout's first slot. It then posts a task to that view's
 * message queue, so the task runs after the current UI pass.
 */
package app.pelrifen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import app.collage.ui.TaskRunnable;
import app.collage3.PhotoSlot;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BlurBitmapTarget extends CustomTarget<Bitmap> {
    public final BlurSeekListener picker;

    public BlurBitmapTarget(BlurSeekListener picker)
    {
        this.picker = picker;
    }

    @Override
    public final void onResourceReady(Bitmap b, Transition<? super Bitmap> transition)
    {
        
        ((PhotoSlot)((ArrayList)picker.editor.selectedLayout.getSlots()).get(0)).findPhotoView(picker.editor.host).setImageBitmap(b);
       
        
        ((PhotoSlot)((ArrayList)picker.editor.selectedLayout.getSlots()).get(0)).findPhotoView(picker.editor.host).post(new TaskRunnable(2, this, b));
        
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {}
}
