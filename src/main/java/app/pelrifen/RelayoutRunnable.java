package app.pelrifen;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stores half of the wrapper height that the canvas leaves free.
 */
public final class RelayoutRunnable implements Runnable {

    public final PelriFenActivity editor;
    public final RelativeLayout frameWrapper;

    public RelayoutRunnable(PelriFenActivity e, RelativeLayout wrapper) {
        editor = e;
        frameWrapper = wrapper;
    }

    @Override
    public void run() {
        // Only valid after layout, since getHeight is 0 before then. A 1000 px wrapper with an 800
        // px canvas gives 100.
        editor.extraHeight = frameWrapper.getHeight() - editor.canvasSize;
        editor.extraHeight /= 2;
    }
}
