/*
 * Switches the grid collage to another layout chosen from a list of photo sources. A click goes
 * through onCountSelected, which loads the chosen layout and marks the work unsaved. Nothing
 * happens while the progress dialog is showing.
 */
package app.collage2;

import android.app.Dialog;
import android.view.View;

import app.collage3.CollageFrame;
import app.collage3.PhotoSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class FilterSelectListener implements CollageFrame.FrameListener {

    public final GridCollageActivity owner;
    public final List items;

    // Tries up to three random picks until one differs from the current layout
    @Override
    public void onFrameClick(View view, CollageFrame item) {
        // If all three draws match the current layout, the click does nothing. With one item equal
        // to the current layout, every click is a no-op, and an empty list makes nextInt(0) throw
        // IllegalArgumentException.
        for (int i = 0; i < 3; i++) {
            int index = new Random().nextInt(this.items.size());
            if (owner.currentLayout.type != ((PhotoSource) this.items.get(index)).thumbnailId) {
                onCountSelected(index);
                return;
            }
        }
    }

    @Override
    public void onFrameLongClick(View view, CollageFrame item) {
    }

    @Override
    public void onCountSelected(int position) {
        Dialog dialog = owner.progressDialog;
        // A null dialog counts as not showing, so the switch proceeds.
        if (dialog == null || !dialog.isShowing()) {
            PhotoSource source = (PhotoSource) items.get(position);
            // Reselecting the current layout is a no-op and leaves the saved state untouched.
            if (owner.currentLayout.type != source.thumbnailId) {
                owner.loadLayout(source.thumbnailId);
                owner.setSavedState(false);
            }
        }
    }

    public FilterSelectListener(GridCollageActivity owner, ArrayList<PhotoSource> data) {
        this.owner = owner;
        this.items = data;
    }
}
