/*
 * Switches the grid editor between canvas layout modes taken from a list of PhotoSource entries,
 * where each entry's resourceId is the mode value. A tap picks a random mode that differs from the
 * current one, and a long press steps to the next index. Both paths end in onCountSelected, which
 * sizes mainPanel and includeLayout and records canvasHeight and maxZoom. It then posts
 * ViewUpdateTask type 1 to resize the overlay and canvas after layout, and finally reapplies cell
 * parameters to every slot.
 */
package app.collage2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.collage3.CollageFrame;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;

public final class RandomFrameListener implements CollageFrame.FrameListener {
    public final GridCollageActivity editor;
    public final List frames;

    public RandomFrameListener(GridCollageActivity editorActivity, ArrayList arrayList) {
        this.editor = editorActivity;
        this.frames = arrayList;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        // Up to three random tries look for an entry whose mode differs from the current one. If
        // all three hit the current mode, the tap does nothing. An empty list makes nextInt throw
        // IllegalArgumentException.
        for (int attempt = 0; attempt < 3; attempt++) {
            int layoutIndex = new Random().nextInt(frames.size());
            if (this.editor.layoutMode != ((PhotoSource) frames.get(layoutIndex)).resourceId) {
                // The list index, not the mode value, is passed on.
                this.onCountSelected(layoutIndex);
                return;
            }
        }
    }

    @Override
    public final void onCountSelected(int position) {
        ViewGroup.MarginLayoutParams layoutParams;
        LinearLayout.LayoutParams panelParams;
        // A layout change counts as an unsaved edit.
        this.editor.setSavedState(false);
        this.editor.layoutMode = ((PhotoSource) this.frames.get(position)).resourceId;
        int mode = this.editor.layoutMode;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. Mode 0 fixes the canvas at canvasSize, mode 1
        // adds extraHeight, and mode 3 uses panelHeight. Any other mode takes the remaining space
        // with weight 1 and records canvasHeight as twice canvasSize. For example, canvasSize 600
        // and extraHeight 100 give a height of 700 in mode 1, and 1200 is recorded in other modes.
        if (mode != 0) {
            if (mode == 1) {
                panelParams = new LinearLayout.LayoutParams(-1, -2);
                this.editor.mainPanel.setLayoutParams(panelParams);
                layoutParams = new LinearLayout.LayoutParams(-1,
                        this.editor.canvasSize + this.editor.extraHeight, 0.0f);
                editor.canvasHeight = editor.canvasSize + editor.extraHeight + 0;
                this.editor.maxZoom = 3;
            } else if (mode == 3) {
                panelParams = new LinearLayout.LayoutParams(-1, -2);
                this.editor.mainPanel.setLayoutParams(panelParams);
                layoutParams = new LinearLayout.LayoutParams(-1, this.editor.panelHeight, 0.0f);
                editor.canvasHeight = editor.panelHeight + 0;
                this.editor.maxZoom = 2;
            } else {
                panelParams = new LinearLayout.LayoutParams(-1, -1);
                this.editor.mainPanel.setLayoutParams(panelParams);
                layoutParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
                this.editor.canvasHeight = editor.canvasSize * 2 + 0;
                this.editor.maxZoom = 1;
            }
        } else {
            panelParams = new LinearLayout.LayoutParams(-1, -1);
            this.editor.mainPanel.setLayoutParams(panelParams);
            layoutParams = new LinearLayout.LayoutParams(-1, this.editor.canvasSize, 0.0f);
            editor.canvasHeight = editor.canvasSize + 0;
            this.editor.maxZoom = 2;

        }
        // A layoutMargin of 0 keeps the default margins. Any other value is applied equally to all
        // four sides.
        if (this.editor.layoutMargin != 0) {
            layoutParams.setMargins(this.editor.layoutMargin, this.editor.layoutMargin, this.editor.layoutMargin, this.editor.layoutMargin);
        }
        this.editor.includeLayout.setLayoutParams(layoutParams);
        for (PhotoSlot slot : this.editor.currentLayout.getSlots()) {
            slot.findPhotoView(this.editor.activity).getScaleType();
        }
        // Posting to includeLayout lets ViewUpdateTask case 1 run after the new params are laid
        // out. That task reads the layoutMode, panelHeight and canvasHeight set above.
        editor.includeLayout.post(new ViewUpdateTask(1, this));
        for (PhotoSlot slot : this.editor.currentLayout.getSlots()) {
            this.editor.applyCellParams(slot, false);
        }
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame frame) {
        // A long press treats the stored mode as an index, adds one and wraps to 0 at the list
        // size. With three entries, mode 2 goes to 0.
        if (++this.editor.layoutMode >= this.frames.size()) {
            this.editor.layoutMode = 0;
        }
        this.onCountSelected(this.editor.layoutMode);
    }
}
