package app.collage2;

import android.graphics.drawable.Drawable;

public final class DrawableLoadCallback implements r3.g_2<Drawable> {

    public final CollageFragment owner;
    public final boolean refresh;

    public DrawableLoadCallback(CollageFragment owner) {
        this.owner = owner;
        // refresh is always false here, so only the posted RefreshRunnable runs.
        this.refresh = false;
    }

    @Override
    public void k(c3.s_2 e) {
    }

    @Override
    public void l(Object result) {
        if (this.refresh) {
            owner.refreshPanel();
        }
        // Posting to rootView defers the work until the current UI-thread pass finishes.
        owner.rootView.post(new RefreshRunnable(2, this));
    }
}
