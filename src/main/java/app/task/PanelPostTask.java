package app.task;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Kind 0: posted after the collage panel changed size (caption, margins), it makes the sticker
 * canvas as high as the panel again, so layers can go anywhere on what is saved.
 */
public final class PanelPostTask implements Runnable {
    public final int kind;
    public final View panel;
    public final View canvas;

    public PanelPostTask(int kind, View panel, View canvas) {
        this.kind = kind;
        this.panel = panel;
        this.canvas = canvas;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A panel not laid out yet (height 0) leaves the canvas as it is.
                if (panel != null && canvas != null && panel.getHeight() > 0) {
                    canvas.setLayoutParams(new FrameLayout.LayoutParams(-1, panel.getHeight()));
                }
                return;
            default:
                return;
        }
    }
}
