package app.collage2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.collage.ui.StickerDialog2;
import app.load.LoadException;
import app.request.LoadListener;

/**
 * Retry of a thumbnail load, queued after GlideImageListener reports a failure. It reloads the
 * same item, this time from its base URL, into the host's frame view.
 */
public final class ThumbnailLoadTask implements Runnable {
    public final GlideImageListener source;

    public ThumbnailLoadTask(GlideImageListener _source) {
        source = _source;
    }

    @Override
    public final void run() {
        // Uses the application context, so the request is not tied to the activity's lifecycle.
        RequestManager requestManager = Glide.with(source.adapter.host.getApplicationContext());

        // Nothing is done on failure here, so this second attempt is the last one.
        RequestBuilder<Drawable> builder = ((RequestBuilder<Drawable>) requestManager
                .load(source.adapter.items.get(source.position).getBaseUrl()))
                .priority(Priority.HIGH);

        (builder)
                .L(new LoadListener<Drawable>() {
                    @Override
                    public final void onLoadFailed(LoadException exception) {
                    }

                    @Override
                    public final void onResourceReady(Object resource) {
                        Drawable drawable = (Drawable) resource;
                        // seekDialog can be null. The progress indicator is hidden only when the
                        // dialog exists.
                        StickerDialog2 dialog = source.adapter.host.seekDialog;
                        if (dialog != null) {
                            dialog.setLoading(false);
                        }
                    }
                })
                .into(source.adapter.host.frameView);
    }
}
