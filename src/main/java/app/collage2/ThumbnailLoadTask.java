/*
 * Makes a second attempt to load the overlay frame, posted by GlideImageListener after the first
 * load fails. It loads the base URL of the item at the listener's position into host.frameView
 * with high priority. Whatever the outcome, it clears the seek dialog's loading flag. Unlike the
 * first attempt, a success here does not mark the host unsaved.
 */
package app.collage2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.collage.ui.StickerDialog2;

public final class ThumbnailLoadTask implements Runnable {
    public final GlideImageListener source;

    public ThumbnailLoadTask(GlideImageListener _source) {
        source = _source;
    }

    @Override
    public final void run() {
        // The application context ties this request to the app rather than to the activity's
        // lifecycle.
        RequestManager requestManager = Glide.with(source.adapter.host.getApplicationContext());

        // No further retry is made on failure here, so this second attempt is the last one.
        RequestBuilder<Drawable> builder = requestManager
                .load(source.adapter.items.get(source.position).getBaseUrl())
                .priority(Priority.HIGH);

        (builder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Loading is cleared on failure too, so the dialog doesn't stay stuck in
                        // its loading state.
                        StickerDialog2 dialog = source.adapter.host.seekDialog;
                        if (dialog != null) {
                            dialog.setLoading(false);
                        }
                        // Returning false lets Glide apply its normal error handling to frameView.
                        return false;
                    }

                    @Override
                    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        StickerDialog2 dialog = source.adapter.host.seekDialog;
                        if (dialog != null) {
                            dialog.setLoading(false);
                        }
                        // Returning false lets Glide place the drawable into frameView itself.
                        return false;
                    }
                })
                .into(source.adapter.host.frameView);
    }
}
