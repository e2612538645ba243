/*
 * Glide listener that, once the drawable is ready, refreshes the fragment's panel and posts a
 * DeferredTask of kind 1 to the main panel. Failures are ignored. Both methods return false, so
 * Glide still delivers the result to the target.
 */
package app.collage2;

import android.graphics.drawable.Drawable;

import app.collage.ui.DeferredTask;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableRefreshCallback implements RequestListener<Drawable> {

    public final CollageFragment owner;
    public final boolean refresh;

    public DrawableRefreshCallback(CollageFragment owner) {
        this.owner = owner;
        // Fixed to true, so onResourceReady always calls refreshPanel before posting.
        this.refresh = true;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (this.refresh) {
            owner.refreshPanel();
        }
        // View.post queues the task on the UI thread, to run after the current pass.
        owner.mainPanel.post(new DeferredTask(1, this));
        return false;
    }
}
