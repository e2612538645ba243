/*
 * Runnable that applies a deferred UI step to GridCollageActivity, chosen by mode. Mode 0 plays
 * the scale_press animation on the selected cell's button. Any other mode resizes the overlay,
 * frame and canvas panels.
 */
package app.collage2;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.atsdev.funnyphotocollage.R;

public final class EditorLayoutTask implements Runnable {

    public final int mode;

    public final GridCollageActivity editor;

    public EditorLayoutTask(GridCollageActivity editor, int type) {
        this.mode = type;
        this.editor = editor;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                try {
                    Animation anim = AnimationUtils.loadAnimation(editor.getBaseContext(), R.anim.scale_press);
                    editor.selectedCell.findButton(editor.activity).startAnimation(anim);
                } catch (NullPointerException ignored) {
                }

                break;
            default:
                FrameLayout.LayoutParams lp;
                // The -1 arguments are MATCH_PARENT. In layout mode 3 the overlay and frame views
                // span the full width with panelHeight as their height; otherwise they fill the
                // parent in both directions.
                if (editor.layoutMode == 3) {
                    lp = new FrameLayout.LayoutParams(-1, editor.panelHeight, 0);
                } else {
                    lp = new FrameLayout.LayoutParams(-1, -1);
                }
                editor.overlayView.setLayoutParams(lp);
                editor.frameView.setLayoutParams(lp);
                // The canvas panel always spans the width at canvasHeight, and it is left alone
                // when it is null.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, editor.canvasHeight);
                View view = editor.canvasPanel;
                if (view != null) {
                    view.setLayoutParams(params);
                }
                break;
        }
    }
}
