package app.pelrifen;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import c3.s_2;
import r3.g_2;

/**
 * Load listener for a frame item. index lets the retry find the same item's base URL.
 */
final public class ImageLoadCallback implements g_2<Drawable> {

    public final ImageItemListener owner;
    public final int index;

    public ImageLoadCallback(ImageItemListener l, int i) {
        owner = l;
        index = i;
    }

    @Override
    public void l(Object resource) {
        // on load done, hide progress
        owner.editor.setSavedState(false);
        // The progress indicator is hidden only when the alpha dialog exists.
        PelriFenActivity e = owner.editor;
        if (e.alphaDialog != null) {
            e.alphaDialog.setLoading(false);
        }
    }

    @Override
    public void k(s_2 errorDrawable) {
        // retry with the base url on the main thread
        new Handler(Looper.getMainLooper()).post(new ReloadImageRunnable(this));
    }
}
