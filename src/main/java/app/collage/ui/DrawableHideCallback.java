/*
 * Glide listener for the retry drawable load started by BackgroundLoadTask type 0. Either outcome
 * ends the photo editor's loading state.
 */
package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import views.ViewUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableHideCallback implements RequestListener<Drawable> {

    public final PhotoLoadCallback owner;

    public DrawableHideCallback(PhotoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The retry failed too: the progress view is hidden all the same.
        ViewUtils.setVisibility(this.owner.owner.progressView, View.GONE);
        // Returning false leaves Glide to pass the failure on to the target as usual.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Hides the fragment's progress view, reached through PhotoLoadCallback.owner.
        ViewUtils.setVisibility(this.owner.owner.progressView, View.GONE);
        // false lets the drawable still reach photoView, the target of that load.
        return false;
    }
}
