/*
 * Glide bitmap listener for the photo editor that turns a failed load into a retry. It posts
 * BackgroundLoadTask type 0 on the main looper with this callback and the photo, and that task
 * loads the photo's URL again as a drawable. A success needs no extra work here.
 */
package app.collage.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bean.Note_Photo;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoLoadCallback implements RequestListener<Bitmap> {
    public final PhotoEditorFragment owner;
    public final Note_Photo photo;

    public PhotoLoadCallback(PhotoEditorFragment owner, Note_Photo note_Photo) {
        this.owner = owner;
        this.photo = note_Photo;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        new Handler(Looper.getMainLooper()).post(new BackgroundLoadTask(0, this, this.photo));
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap obj, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // false lets the bitmap reach the target normally.
        return false;
    }
}
