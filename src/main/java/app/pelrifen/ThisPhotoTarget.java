package app.pelrifen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the loaded photo, makes it the source bitmap, then builds the preview.
 */
public final class ThisPhotoTarget extends CustomTarget<Bitmap> {
    public final PelriFenActivity editor;
    public ThisPhotoTarget(PelriFenActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
    {
        Bitmap thisPhotoBitmap = (Bitmap) resource;
        Log.e("AAA","img thisPhotoBitmap: "+ thisPhotoBitmap.getWidth() +" - "+ thisPhotoBitmap.getHeight());
        
        // Must be set before chooseLayout and before the request below, because both read
        // sourceBitmap.
        editor.sourceBitmap = thisPhotoBitmap;
        // The preview request is built with the current defaultMargin and delivered to
        // PreviewTarget.
        PelriFenActivity.chooseLayout(editor, -1);
        ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) com.bumptech.glide.c_2.d(editor.getApplicationContext())
                .k().M(editor.sourceBitmap).g(c3.m_2.a_4)).y()).c()).z(new n4.b_2(editor.getBaseContext(), editor.defaultMargin)))
                .J(new PreviewTarget(this));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {}
    
    

}
