package app.collage2;

import android.graphics.drawable.Drawable;

import app.collage.ui.DeferredTask;

public final class DrawableRefreshCallback implements r3.g_2<Drawable> {

    public final CollageFragment owner;
    public final boolean refresh;

    public DrawableRefreshCallback(CollageFragment owner) {
        this.owner = owner;
        // refresh is always true here, so every call refreshes the panel before posting the
        // deferred task.
        this.refresh = true;
    }

    @Override
    public void k(c3.s_2 e) {
    }

    @Override
    public void l(Object result) {
        if (this.refresh) {
            owner.refreshPanel();
        }
        // Posting defers DeferredTask until the current UI-thread work finishes.
        owner.rootView.post(new DeferredTask(1, this));
    }
}
