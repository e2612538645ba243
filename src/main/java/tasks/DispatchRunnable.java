package tasks;

import com.bumptech.glide.Glide;

import app.collage.ui.DrawableLoadCallback;
import app.collage.ui.DrawableSaveCallback;
import app.collage.ui.WallpaperDialog;

/**
 * Kind 2: the wallpaper failed to load from its first URL, so the dialog's photo view loads the
 * fallback URL (arg); once it shows, the dialog's actions act on that URL.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DispatchRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            DrawableSaveCallback callback = (DrawableSaveCallback) owner;
            WallpaperDialog dialog = callback.owner;
            String url = (String) arg;
            Glide.with(dialog.activity.getApplicationContext()).load(url)
                    .listener(new DrawableLoadCallback(callback, url)).into(dialog.photoView);
        }
    }
}
