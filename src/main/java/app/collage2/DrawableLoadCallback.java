package app.collage2;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableLoadCallback implements RequestListener<Drawable> {

    public final CollageFragment owner;
    public final boolean refresh;

    public DrawableLoadCallback(CollageFragment owner) {
        this.owner = owner;
        // refresh is always false here, so only the posted ViewUpdateTask runs.
        this.refresh = false;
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
        // Posting to mainPanel defers the work until the current UI-thread pass finishes.
        owner.mainPanel.post(new ViewUpdateTask(2, this));
        return false;
    }
}
