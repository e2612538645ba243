/*
 * Glide listener for a wallpaper image. On success it shows the dialog's actions for path. On
 * failure it hands the loader's base URL to DispatchRunnable type 2 on the main thread.
 */
package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.collage3.PhotoSource;
import tasks.DispatchRunnable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableSaveCallback implements RequestListener<Drawable> {
    public final WallpaperDialog owner;
    public final PhotoSource loader;
    public final String path;

    public DrawableSaveCallback(WallpaperDialog owner, PhotoSource loader, String s) {
        this.owner = owner;
        this.loader = loader;
        this.path = s;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        String baseUrl = loader.getBaseUrl();
        // A Handler on the main looper is created for each failure, so the follow-up runs on the
        // main thread whichever thread Glide reports from.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, this, baseUrl));
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        this.owner.showActions(this.path);
        return false;
    }
}
