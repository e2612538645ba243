/*
 * Glide listener for a photo load in the photo editor. On failure it posts a TaskRunnable in mode
 * 0, which loads the same photo URL again straight into the editor's image view. A successful load
 * is left to the request's own target.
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

/**
 * Callback for bitmap loading in PhotoEditorFragment.
 */
public final class BitmapLoadCallback implements RequestListener<Bitmap> {
    public BitmapLoadCallback(PhotoEditorFragment owner, Note_Photo photo) {
        this.owner = owner;
        this.photo = photo;
    }

    public final Note_Photo photo;

    public final PhotoEditorFragment owner;

    @Override
    public boolean onLoadFailed(GlideException paramp, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Retry loading the photo on the main thread
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new TaskRunnable(0, this, photo));
        // Returning false in both callbacks lets Glide carry on with its normal handling, such as
        // delivering the bitmap or the error drawable to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
