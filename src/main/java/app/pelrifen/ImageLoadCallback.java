/*
 * Glide listener for frame image loads started by ImageItemListener. On success it marks the
 * editor unsaved and ends the alpha dialog's loading state. On failure it posts a
 * ReloadImageRunnable to the main looper, which loads the base URL of the item at index. Both
 * methods return false, so Glide still applies the result or error to the target itself.
 */
package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final public class ImageLoadCallback implements RequestListener<Drawable> {

    public final ImageItemListener owner;
    /**
     * Position in the owner's items list of the source being loaded.
     */
    public final int index;

    public ImageLoadCallback(ImageItemListener l, int i) {
        owner = l;
        index = i;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // on load done, hide progress
        owner.editor.setSavedState(false);
        PelriFenActivity e = owner.editor;
        if (e.alphaDialog != null) {
            e.alphaDialog.setLoading(false);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException errorDrawable, Object model, Target<Drawable> target, boolean isFirstResource) {
        // retry with the base url on the main thread
        new Handler(Looper.getMainLooper()).post(new ReloadImageRunnable(this));
        return false;
    }
}
