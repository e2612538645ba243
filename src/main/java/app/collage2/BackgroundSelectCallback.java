/*
 * Applies a background to the fragment's backgroundView. A click on a frame opens the photo
 * picker, whose choice comes back through BackgroundPickListener into onCountSelected. Index 0
 * makes the background transparent, -1 asks for a random entry, and any other index picks that
 * entry from backgrounds. Every change marks the collage unsaved.
 */
package app.collage2;

import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.CollageFrame.FrameListener;
import app.collage3.PhotoSource;

public final class BackgroundSelectCallback implements FrameListener {
    public final List backgrounds;
    public final CollageFragment editor;

    public BackgroundSelectCallback(CollageFragment editor, ArrayList backgrounds) {
        this.editor = editor;
        this.backgrounds = backgrounds;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame item) {
        CollageFragment editor = this.editor;
        PhotoFileUtils.showPhotoPicker(editor.activity, item, new BackgroundPickListener(this));
    }

    @Override
    public final void onCountSelected(int selectedIndex) {
        int index;
        int resId;
        if (selectedIndex == 0) {
            editor.backgroundView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Entry 0 is never used as a resource: a random or explicit 0 becomes 1, and an index
            // at or past the end of the list falls back to 1. For example, with five backgrounds,
            // 7 becomes 1 and 3 stays 3.
            index = selectedIndex;
            if (selectedIndex == -1) {
                try {
                    index = new Random().nextInt(backgrounds.size());
                } catch (IllegalArgumentException e) {
                    index = 1;
                }
            }
            if (index == 0) {
                index = 1;
            }
            if (index < backgrounds.size()) {
            } else {
                index = 1;
            }

            resId = ((PhotoSource) backgrounds.get(index)).resourceId;
            editor.backgroundView.setBackgroundResource(resId);
        }

        editor.setSavedState(false);
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame item) {
    }
}
