/*
 * Glide listener for the first load of the host's current photo. On failure it posts a
 * DelayedLoadTask that retries from the base URL. On success it clears the seek dialog's loading
 * flag when that dialog is showing.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DialogLoadListener implements RequestListener<Drawable> {
    public final GridCollageActivity host;

    public DialogLoadListener(GridCollageActivity _host) {
        host = _host;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        (new Handler()).post(new DelayedLoadTask(this));
        // Returning false keeps Glide's normal failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (host.seekDialog != null && host.seekDialog.isShowing()) {
            host.seekDialog.setLoading(false);
        }
        return false;

    }
}
