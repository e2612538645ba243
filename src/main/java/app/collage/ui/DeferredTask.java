package app.collage.ui;

import android.view.View;

import java.util.ArrayList;

import app.collage2.CollageFragment;
import app.collage2.DrawableRefreshCallback;

public final class DeferredTask implements Runnable {
    public final int type;
    public final Object target;

    public DeferredTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                StickerDialog2 dialog = (StickerDialog2) this.target;
                // Stops at the first recent item whose name matches selectedName, and uses that
                // item's scrollPosition as the grid position.
                for (StickerDialog2.StickerItem item : (ArrayList<StickerDialog2.StickerItem>) dialog.recentItems) {
                    if (item.name.equals(dialog.selectedName)) {
                        dialog.stickerGrid.setSelection(item.scrollPosition);
                        break;
                    }
                }
                return;
            default:
                DrawableRefreshCallback callback = (DrawableRefreshCallback) this.target;
                callback.owner.setSavedState(true);
                CollageFragment collageFragment = callback.owner;
                // The new photo becomes a layer after the refresh.
                collageFragment.layerEditor.trackImage(collageFragment.mainImage);
                // An open layer panel is closed and edits no layer.
                boolean visible = callback.owner.layerEditor.panel.getVisibility() == View.VISIBLE;
                if (visible) {
                    CollageFragment current = callback.owner;
                    current.layerEditor.currentImage = null;
                    callback.owner.layerEditor.hidePanel();
                }
                // The layer list is refreshed only while the flipper shows child 1.
                if (callback.owner.pager.flipper.getDisplayedChild() == 1) {
                    callback.owner.layerAdapter.notifyDataSetChanged();
                }
                return;
        }
    }
}
