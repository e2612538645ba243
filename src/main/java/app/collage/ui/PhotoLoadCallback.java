package app.collage.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bean.Note_Photo;

public final class PhotoLoadCallback implements r3.g_2<Bitmap> {
    public final PhotoEditorFragment owner;
    public final Note_Photo photo;

    public PhotoLoadCallback(PhotoEditorFragment owner, Note_Photo note_Photo) {
        this.owner = owner;
        this.photo = note_Photo;
    }

    @Override
    public final void k(c3.s_2 glideException) {
        // On an exception the load is retried as BackgroundLoadTask type 0 with the same photo,
        // posted to the main looper. The success method does nothing.
        new Handler(Looper.getMainLooper()).post(new BackgroundLoadTask(0, this, this.photo));
    }

    @Override
    public final void l(Object obj) {
    }
}
