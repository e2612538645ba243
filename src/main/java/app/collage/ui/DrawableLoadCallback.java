package app.collage.ui;

import android.graphics.drawable.Drawable;

public final class DrawableLoadCallback implements r3.g_2<Drawable> {

    public final DrawableSaveCallback owner;
    public final String path;

    public DrawableLoadCallback(DrawableSaveCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void k(c3.s_2 glideException) {
    }

    @Override
    public final void l(Object obj) {
        // Reaches the WallpaperDialog through DrawableSaveCallback and shows the actions for path.
        // The exception method leaves the dialog unchanged.
        this.owner.owner.showActions(this.path);
    }
}
