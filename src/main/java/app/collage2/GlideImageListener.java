package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.collage.ui.StickerDialog2;
import app.load.LoadException;
import app.request.LoadListener;

/**
 * First load attempt for the thumbnail at position, an index into the adapter's items.
 */
public final class GlideImageListener implements LoadListener<Drawable> {
    public final ThumbnailAdapterListener adapter;
    public final int position;

    public GlideImageListener(ThumbnailAdapterListener _adapter, int _pos) {
        adapter = _adapter;
        position = _pos;
    }

    /**
     * The retry is posted to the current thread's looper instead of running inside this failure
     * callback.
     */
    @Override
    public final void onLoadFailed(LoadException exception) {
        (new Handler()).post(new ThumbnailLoadTask(this));
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        // On success the panel is shown again and the progress indicator from the load start is
        // hidden.
        adapter.host.setPanelHidden(false);
        StickerDialog2 dialog = this.adapter.host.seekDialog;
        if (dialog != null) {
            dialog.setProgressVisible(false);
        }

    }
}
