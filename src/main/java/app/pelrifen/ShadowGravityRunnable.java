/*
 * Styles the editor's caption view when run. It first turns the text shadow on or off, then
 * optionally sets a new gravity in the caption's parent layout.
 */
package app.pelrifen;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ShadowGravityRunnable implements Runnable {

    public final PelriFenActivity editor;
    public final boolean back; // draw text shadow
    /**
     * Gravity for the caption within its parent, or -1 to keep the current layout params.
     */
    public final int gravity;

    public ShadowGravityRunnable(final int g, PelriFenActivity e, boolean b) {
        editor = e;
        back = b;
        gravity = g;
    }

    @Override
    public final void run() {
        final PelriFenActivity e = editor;
        // true gives a shadow with radius 2, offset by 1 in x and y. false sets radius 0, which
        // removes the shadow layer.
        if (back) {
            e.captionView.setShadowLayer(2.0f, 1.0f, 1.0f, Color.BLACK);
        }
        else {
            e.captionView.setShadowLayer(0.0f, 0.0f, 0.0f, Color.BLACK);
        }
        // Only FrameLayout and LinearLayout parents get the gravity. Each cast matches the
        // parent's type so the right layout params class is used, and setLayoutParams applies the
        // change.
        if (gravity != -1) {
            if (e.captionView.getParent() instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) e.captionView.getLayoutParams();
                layoutParams.gravity = gravity;
                e.captionView.setLayoutParams(layoutParams);
            }
            if (e.captionView.getParent() instanceof LinearLayout) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) e.captionView.getLayoutParams();
                layoutParams.gravity = gravity;
                e.captionView.setLayoutParams(layoutParams);
            }
        }
    }
}
