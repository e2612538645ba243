/*
 * Hides the loading spinner of a PhotoPickDialog cell once its Glide load ends, whether it
 * succeeded or failed. Both callbacks return false, so Glide still places the image or the error
 * drawable into the view.
 */
package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PhotoLoadListener implements RequestListener<Drawable> {
    public final PhotoPickDialog.PhotoPickAdapter.PhotoPickHolder holder;

    public PhotoLoadListener(final PhotoPickDialog.PhotoPickAdapter.PhotoPickHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Failure also hides it, so the spinner never stays over the error image.
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable o, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        final Drawable drawable = (Drawable) o;
        this.holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
