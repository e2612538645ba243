package app.collage.ui;

import android.graphics.drawable.Drawable;

import viewutil.ViewUtils;

public final class DrawableHideCallback implements r3.g_2<Drawable> {

    public final PhotoLoadCallback owner;

    public DrawableHideCallback(PhotoLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void k(c3.s_2 glideException) {
    }

    @Override
    public final void l(Object obj) {
        // Hides the fragment's progress view, reached through PhotoLoadCallback.owner. The
        // exception method does nothing.
        ViewUtils.setVisibility(this.owner.owner.progressView, 8);
    }
}
