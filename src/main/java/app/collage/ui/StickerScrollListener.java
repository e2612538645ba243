/*
 * Does the same job as ScrollListener for StickerDialog2. When the sticker grid stops scrolling,
 * its first visible position is saved into the recentItems entry whose name equals selectedName.
 */
package app.collage.ui;

import android.widget.AbsListView;

import java.util.ArrayList;

public final class StickerScrollListener implements AbsListView.OnScrollListener {

    public final StickerDialog2 owner;

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is SCROLL_STATE_IDLE, so only the resting position is kept.
        if (scrollState == 0) {
            rememberScrollPosition();
        }
    }

    @Override
    public final void onScroll(AbsListView view, int i, int i1, int i2) {
    }

    private void rememberScrollPosition() {
        // recentItems is cast to an ArrayList of StickerItem. Only the first name match is
        // updated, and with no match every entry stays unchanged.
        for (StickerDialog2.StickerItem recent : (ArrayList<StickerDialog2.StickerItem>) owner.recentItems) {
            if (recent.name != null && recent.name.equals(owner.selectedName)) {
                recent.scrollPosition = owner.stickerGrid.getFirstVisiblePosition();
                return;
            }
        }
    }

    public StickerScrollListener(StickerDialog2 owner) {
        this.owner = owner;
    }
}
