/*
 * Remembers how far the FramesDialog grid was scrolled for the current category. Each time
 * scrolling comes to rest, the first visible position is stored in the FrameEntry whose name
 * equals lastSelectedName.
 */
package app.collage.ui;

import android.widget.AbsListView;

public final class ScrollListener implements AbsListView.OnScrollListener {

    public final FramesDialog owner;

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is SCROLL_STATE_IDLE, so only the resting position is saved, not every step of a
        // fling.
        if (scrollState == 0) {
            try {
                // A NullPointerException here, for example from a null entries list or grid, is
                // swallowed and that save is skipped.
                rememberScrollPosition();
            } catch (NullPointerException ignored) {
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int i, int i1, int i2) {
    }

    private void rememberScrollPosition() {
        // Only the first matching entry is updated. With no match, nothing changes.
        for (FramesDialog.FrameEntry entry : owner.entries) {
            if (entry.name != null && entry.name.equals(owner.lastSelectedName)) {
                entry.position = owner.gridView.getFirstVisiblePosition();
                return;
            }
        }
    }

    public ScrollListener(FramesDialog owner) {
        this.owner = owner;
    }
}
