/*
 * Glide listener that, once a drawable loads, shows the wallpaper dialog's actions for path. It
 * reaches the dialog through the DrawableSaveCallback it was built with.
 */
package app.collage.ui;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableLoadCallback implements RequestListener<Drawable> {

    public final DrawableSaveCallback owner;
    public final String path;

    public DrawableLoadCallback(DrawableSaveCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failure is ignored here; false lets Glide pass it on to the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.owner.owner.showActions(this.path);
        return false;
    }
}
