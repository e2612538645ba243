package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import c3.s_2;
import r3.g_2;

/**
 * Overlay load listener. A failure hands off to LoadFailRunnable.
 */
public final class LoadCallbackP implements g_2<Drawable> {

    public final PelriFenActivity editor;

    public LoadCallbackP(PelriFenActivity b) {
        editor = b;
    }

    @Override
    public void l(Object resource) {
        // on load done, hide progress
        PelriFenActivity e = editor;
        // The progress indicator is hidden only when the dialog exists and is showing.
        if (e.alphaDialog != null && e.alphaDialog.isShowing()) {
            e.alphaDialog.setLoading(false);
        }
    }

    @Override
    public void k(s_2 errorDrawable) {
        // retry with the base url on the main thread
        new Handler(Looper.getMainLooper()).post(new LoadFailRunnable(this));
    }
}
