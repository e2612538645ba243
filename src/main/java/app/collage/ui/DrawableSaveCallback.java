package app.collage.ui;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import app.collage3.PhotoSource;
import tasks.DispatchRunnable;

public final class DrawableSaveCallback implements r3.g_2<Drawable> {
    public final WallpaperDialog owner;
    public final PhotoSource loader;
    public final String path;

    public DrawableSaveCallback(WallpaperDialog owner, PhotoSource loader, String s) {
        this.owner = owner;
        this.loader = loader;
        this.path = s;
    }

    @Override
    public final void k(c3.s_2 glideException) {
        // Posting to the main looper runs DispatchRunnable on the main thread whatever thread
        // reports the exception. It carries the source's base URL.
        String baseUrl = loader.getBaseUrl();
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, this, baseUrl));
    }

    @Override
    public final void l(Object obj) {
        this.owner.showActions(this.path);
    }
}
