/*
 * Chooses the editor's panel mode from a list of photo sources, keyed by each source's resourceId,
 * and resizes the main panel to match. A long press steps panelMode by one and wraps to 0. A tap
 * tries up to three random picks whose resourceId differs from the current mode. onCountSelected
 * stores the mode, picks a height and scaleType, sets the panel's layout params and posts a
 * ViewLayoutTask to the panel.
 */
package app.pelrifen;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import app.task.ViewLayoutTask;

public final class RandomPickListener implements CollageFrame.FrameListener {

    public final PelriFenActivity editor;
    public final List items;

    public RandomPickListener(PelriFenActivity e, ArrayList i) {
        editor = e;
        items = i;
    }

    @Override
    public final void onFrameLongClick(final View view, final CollageFrame item) {
        final PelriFenActivity e = editor;
        // panelMode is advanced and used as a list position. For example, 2 in a three-item list
        // becomes 3 and wraps to 0. onCountSelected then replaces it with that item's resourceId.
        if (++e.panelMode >= items.size())
            e.panelMode = 0;
        onCountSelected(e.panelMode);
    }

    @Override
    public final void onFrameClick(final View view, final CollageFrame item) {
        for (int i = 0; i < 3; i++) {
            int position = new Random().nextInt(items.size());
            // The skip compares resourceId with panelMode, not list positions. items must be
            // non-empty for nextInt.
            if (editor.panelMode == ((PhotoSource) items.get(position)).resourceId) {
                continue;
            }
            onCountSelected(position);
            return;
        }
    }

    @Override
    public final void onCountSelected(int position) {
        final PelriFenActivity e = editor;
        e.setSavedState(false);
        e.panelMode = ((PhotoSource) items.get(position)).resourceId;
        try {
            LinearLayout.LayoutParams layoutParams;
            // Mode 0 uses canvasSize as the height, mode 1 adds extraHeight and mode 3 uses
            // panelHeight, each with weight 0 and match_parent width. Any other mode fills the
            // space with weight 1. For example, canvasSize 1080 and extraHeight 120 give mode 1 a
            // 1200 px panel and scaleType 3.
            switch (e.panelMode) {
                case 0: {
                    layoutParams = new LinearLayout.LayoutParams(-1, e.canvasSize, 0.0f);
                    e.scaleType = 2;
                    break;
                }
                case 1: {
                    layoutParams = new LinearLayout.LayoutParams(-1, e.canvasSize + e.extraHeight, 0.0f);
                    e.scaleType = 3;
                    break;
                }
                case 3: {
                    layoutParams = new LinearLayout.LayoutParams(-1, e.panelHeight, 0.0f);
                    e.scaleType = 2;
                    break;
                }
                default: {
                    layoutParams = new LinearLayout.LayoutParams(-1, -1, 1.0f);
                    e.scaleType = 1;
                    break;
                }
            }
            layoutParams.setMargins(0, 0, 0, 0);
            e.mainPanel.setLayoutParams(layoutParams);
            e.mainPanel.post(new ViewLayoutTask(4, this));
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        }
    }
}
