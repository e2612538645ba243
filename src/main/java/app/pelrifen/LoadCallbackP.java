/*
 * Glide listener for an overlay load. On success it ends the loading state, but only when the
 * alpha dialog exists and is showing. On failure it posts a LoadFailRunnable to the main looper to
 * retry with the overlay item's base URL. Returning false lets Glide apply the result or error to
 * the target itself.
 */
package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class LoadCallbackP implements RequestListener<Drawable> {

    public final PelriFenActivity editor;

    public LoadCallbackP(PelriFenActivity b) {
        editor = b;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // on load done, hide progress
        PelriFenActivity e = editor;
        if (e.alphaDialog != null && e.alphaDialog.isShowing()) {
            e.alphaDialog.setLoading(false);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException errorDrawable, Object model, Target<Drawable> target, boolean isFirstResource) {
        // retry with the base url on the main thread
        new Handler(Looper.getMainLooper()).post(new LoadFailRunnable(this));
        return false;
    }
}
