package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import c3.s_2;
import r3.g_2;

import app.collage3.PhotoSource;

/**
 * First-stage load callback. A failure triggers one retry from the photo's base URL.
 */
public final class DelayedImageLoader implements g_2<Drawable> {
    public final CollageFragment editor;
    public final PhotoSource photo;
    public final ImageView imageView;

    public DelayedImageLoader(CollageFragment editor, PhotoSource photo, ImageView imageView) {
        this.editor = editor;
        this.photo = photo;
        this.imageView = imageView;
    }

    @Override
    public final void k(s_2 e) {
        // Glide requests must start on the main thread, so the retry is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new ImageLoadTask(this, photo, imageView));
    }

    @Override
    public final void l(Object object) {
        Drawable drawable = (Drawable)object;
        CollageFragment fragment = this.editor;
        ImageView imageView = this.imageView;
        if (null != imageView) {
            imageView.post(new ShowImageRunnable(fragment, imageView, true));
        }
    }
}
