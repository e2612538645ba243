/*
 * Drives an overlay picked from a list of photo sources. A frame tap opens a sized photo picker
 * whose ItemChooseListener calls back into onCountSelected. That method either clears the overlay
 * for position 0 or shows the chosen source and loads it. It changes the editor's lastSelection,
 * scaleType, overlayView, overlayItem and alphaDialog state.
 */
package app.pelrifen;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import views.ViewUtils;

public final class FilterItemListener implements CollageFrame.FrameListener {
    public final PelriFenActivity editor;
    public final List items;

    public FilterItemListener(PelriFenActivity b, ArrayList f) {
        editor = b;
        items = f;
    }

    @Override
    public final void onFrameClick(final View view, final CollageFrame item) {
        PhotoFileUtils.showPhotoPickerWithSizes(editor.host, item, new int[] {0}, new ItemChooseListener(this));
    }

    @Override
    public void onFrameLongClick(final View view, final CollageFrame item) {

    }

    @Override
    public final void onCountSelected(int position) {
        PelriFenActivity e = editor;
        // Position 0 means no overlay: the selection goes to -1, the overlay view is hidden, the
        // loading state ends and overlayItem is dropped.
        if (position == 0) {
            e.lastSelection = -1;
            ViewUtils.setVisibility(e.overlayView, View.GONE);
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(false);
            }
            e.overlayItem = null;
        } else {
            if (e.alphaDialog != null) {
                e.alphaDialog.setLoading(true);
            }
            // A new position always starts at scale type 2. For example, choosing 3 after 5 sets
            // type 2, and choosing 3 again moves it to 3, then 1, then back to 2. Any other stored
            // type is left as it is on a repeat.
            if (e.lastSelection != position) {
                e.lastSelection = position;
                e.scaleType = 2;
            } else {
                // selecting the same item again cycles the scale type
                switch(e.scaleType) {
                    case 1: {
                        e.scaleType = 2;
                        break;
                    }
                    case 3: {
                        e.scaleType = 1;
                        break;
                    }
                    case 2: {
                        e.scaleType = 3;
                        break;
                    }
                }
            }
            ViewUtils.setVisibility(e.overlayView, View.VISIBLE);
            // Position must be a valid index into items. LoadFailRunnable later reads this item's
            // base URL.
            e.overlayItem = (PhotoSource) items.get(position);
            e.loadOverlayImage();
        }
        // Both branches mark the editor unsaved.
        editor.setSavedState(false);
    }
}
