package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import errors.LoadException;
import listeners.LoadListener;

/**
 * Hides the holder's spinner whether the URL load succeeds or fails, so the spinner shown in
 * getView never stays up after a result.
 */
public final class PhotoLoadListener implements LoadListener<Drawable> {
    public final PhotoPickDialog.PhotoPickAdapter.PhotoPickHolder holder;

    public PhotoLoadListener(final PhotoPickDialog.PhotoPickAdapter.PhotoPickHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed(final LoadException error) {
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResourceReady(final Object o) {
        final Drawable drawable = (Drawable) o;
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
