/*
 * Glide target that receives the editor's source photo. It stores the bitmap as
 * editor.sourceBitmap and calls PelriFenActivity.chooseLayout with -1. It then starts a second
 * load of that bitmap into a PreviewTarget, centre-cropped and blurred at the current
 * defaultMargin, with both caches bypassed.
 */
package app.pelrifen;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;

import app.transform.BlurTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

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
        
        // sourceBitmap must be set before the blur load below, which reads it. It also stays as
        // the unblurred base that the blur seek listener reloads whenever the radius changes.
        editor.sourceBitmap = thisPhotoBitmap;
        PelriFenActivity.chooseLayout(editor, -1);
        Glide.with(editor.getApplicationContext())
                .asBitmap().load(editor.sourceBitmap).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().transform(new BlurTransformation(editor.defaultMargin))
                .into(new PreviewTarget(this));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {}
    
    

}
