/*
 * First-attempt Glide listener for a photo. On success it posts a ShowImageRunnable to the
 * ImageView. On failure it retries by posting an ImageLoadTask, which reloads from the photo's
 * base URL with AltImageLoadCallback as its listener. The editor field is how that retry chain
 * later reaches the fragment.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.collage3.PhotoSource;

public final class DelayedImageLoader implements RequestListener<Drawable> {
    public final CollageFragment editor;
    public final PhotoSource photo;
    public final ImageView imageView;

    public DelayedImageLoader(CollageFragment editor, PhotoSource photo, ImageView imageView) {
        this.editor = editor;
        this.photo = photo;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The retry is posted to the main looper, so it starts only after this failure callback
        // has returned.
        new Handler(Looper.getMainLooper()).post(new ImageLoadTask(this, photo, imageView));
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable object, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)object;
        CollageFragment fragment = this.editor;
        ImageView imageView = this.imageView;
        if (null != imageView) {
            imageView.post(new ShowImageRunnable(fragment, imageView, true));
        }
        // Returning false lets Glide still deliver the drawable to its target.
        return false;
    }
}
