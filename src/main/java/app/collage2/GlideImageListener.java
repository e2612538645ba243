/*
 * Listener for the overlay-frame load started by ThumbnailAdapterListener. On failure it posts a
 * ThumbnailLoadTask that retries from the base URL of the item at position. On success it marks
 * the host unsaved and clears the seek dialog's loading flag.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.collage.ui.StickerDialog2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener<Drawable> {
    public final ThumbnailAdapterListener adapter;
    public final int position;

    public GlideImageListener(ThumbnailAdapterListener _adapter, int _pos) {
        adapter = _adapter;
        position = _pos;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        (new Handler()).post(new ThumbnailLoadTask(this));
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        adapter.host.setSavedState(false);
        StickerDialog2 dialog = this.adapter.host.seekDialog;
        if (dialog != null) {
            dialog.setLoading(false);
        }
        // Returning false lets Glide place the drawable into frameView itself.
        return false;

    }
}
