package app.collage.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.engine.LoadException;
import app.request.LoadListener;
import com.bean.Note_Photo;

/**
 * Callback for bitmap loading in PhotoEditorFragment.
 */
public final class BitmapLoadCallback implements LoadListener<Bitmap> {
    /**
     * A failed load is retried by posting TaskRunnable mode 0 with the same photo.
     */
    public BitmapLoadCallback(PhotoEditorFragment owner, Note_Photo photo) {
        this.owner = owner;
        this.photo = photo;
    }

    public final Note_Photo photo;

    public final PhotoEditorFragment owner;

    @Override
    public void onLoadFailed(LoadException paramp) {
        // Retry loading the photo on the main thread
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The retry and its view updates run on the main thread, where view changes must happen.
        mainHandler.post(new TaskRunnable(0, this, photo));
    }

    @Override
    public void onLoaded(Object resource) {
        // A successful load changes nothing here.
        Bitmap bitmap = (Bitmap) resource;
    }
}
