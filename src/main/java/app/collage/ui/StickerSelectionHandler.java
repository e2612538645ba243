/*
 * Handles a photo pick for StickerDialog2. It highlights the picked index in the adapter, posts a
 * restore task to the grid, records the index as scrollPosition on the recent item named
 * selectedName, and then simulates a click at that grid position.
 */
package app.collage.ui;

import app.collage3.PhotoSource;
import java.util.ArrayList;

public final class StickerSelectionHandler implements RandomPhotoDialog.PhotoPickListener {
    public final StickerDialog2 owner;

    public StickerSelectionHandler(StickerDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPhotoSelected(int index, PhotoSource source) {
        StickerDialog2.StickerAdapter adapter = owner.adapter;
        if (adapter != null) {
            adapter.highlightedPosition = index;
            adapter.notifyDataSetChanged();
        }

         owner.stickerGrid.post(new SelectionRestoreTask(this, index));
        for (StickerDialog2.StickerItem item : (ArrayList<StickerDialog2.StickerItem>) owner.recentItems) {
            // Only the first item with a matching name is updated.
            if (item.name != null && item.name.equals(owner.selectedName)) {
                item.scrollPosition = index;
                break;
            }
        }
         // The click is simulated with no view and id 0, so only the position carries information.
         owner.stickerGrid.performItemClick(null, index, 0L);
    }

}
