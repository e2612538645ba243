package app.collage2;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import app.load.LoadException;
import app.request.LoadListener;

/**
 * First attempt at loading currentPhoto. A failure posts DelayedLoadTask for a single retry from
 * the base URL. Success hides progress if the dialog is showing.
 */
public final class DialogLoadListener implements LoadListener<Drawable> {
    public final GridCollageActivity host;

    public DialogLoadListener(GridCollageActivity _host) {
        host = _host;
    }

    @Override
    public final void onLoadFailed(LoadException exception) {
        (new Handler()).post(new DelayedLoadTask(this));
    }

    @Override
    public final void onResourceReady(Object resource) {
        Drawable drawable = (Drawable) resource;
        if (host.seekDialog != null && host.seekDialog.isShowing()) {
            host.seekDialog.setProgressVisible(false);
        }

    }
}
