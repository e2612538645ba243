/*
 * Retries a failed frame image load on the main thread after ImageLoadCallback posts it. It finds
 * the item at the callback's index in ImageItemListener's list and loads its base URL at high
 * priority into the editor's frameView. Its listener ends the alpha dialog's loading state on both
 * success and failure. Unlike the first attempt, a success here does not mark the editor unsaved.
 */
package app.pelrifen;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.collage3.PhotoSource;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ReloadImageRunnable implements Runnable {
    public final ImageLoadCallback parent;

    public ReloadImageRunnable(ImageLoadCallback p) {
        parent = p;
    }

    @Override
    public void run() {
        // The application context scopes this request the same way as the first attempt in
        // ImageItemListener.
        final Context e = parent.owner.editor.getApplicationContext();

        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // on load done, hide progress
                PelriFenActivity a = ReloadImageRunnable.this.parent.owner.editor; // get activity again
                if (a.alphaDialog != null) {
                    a.alphaDialog.setLoading(false);
                }
                return false;
            }

            // A failure here hides the progress indicator and does not retry again.
            @Override public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                PelriFenActivity a = ReloadImageRunnable.this.parent.owner.editor;
                if (a.alphaDialog != null) {
                    a.alphaDialog.setLoading(false);
                }
                return false;
            }
        };
        RequestManager manager = Glide.with(e);
        // The index was captured when the first load started, so items must still hold a source at
        // that position.
        String imageUrl = ((PhotoSource) parent.owner.items.get(parent.index)).getBaseUrl();
        RequestBuilder<Drawable> requestBuilder = manager.load(imageUrl).priority(Priority.HIGH);
        requestBuilder.listener(listener).into(parent.owner.editor.frameView);
    }
}
