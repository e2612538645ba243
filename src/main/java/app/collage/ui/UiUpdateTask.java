/*
 * Small UI follow-ups picked by type. Type 0 ends the font picker's loading state after its
 * adapter refresh, type 1 scrolls the sticker grid to the selected recent item, and any other type
 * disables the photo views of every slot in the chosen layout.
 */
package app.collage.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.atsdev.funnyphotocollage.R;

import views.ViewUtils;
import app.pelrifen.PelriFenActivity;
import app.collage3.PhotoSlot;

import java.util.Iterator;

/**
 * type selects the branch and the payload's required type: 0 AdapterRefreshTask, 1 StickerDialog2,
 * any other value PelriFenActivity.
 */
public final class UiUpdateTask implements Runnable {

    public final int type;
    public final Object payload;

    public UiUpdateTask(int i, Object obj) {
        this.type = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Hides the progress panel and shows fontGrid. AdapterRefreshTask posts this on
                // the UI thread after notifying the adapter.
                AdapterRefreshTask adapterRefreshTask = (AdapterRefreshTask) this.payload;
                ((RelativeLayout) adapterRefreshTask.owner.findViewById(R.id.rl_Progress)).setVisibility(View.GONE);
                ViewUtils.setVisibility(adapterRefreshTask.owner.fontGrid, View.VISIBLE);
                return;
            case 1:
                StickerDialog2 stickerDialog2 = (StickerDialog2) this.payload;
                // Scrolls to the first recent item whose name equals selectedName, then stops. No
                // match leaves the grid where it is.
                Iterator it = stickerDialog2.recentItems.iterator();
                while (it.hasNext()) {
                    StickerDialog2.StickerItem stickerItem = (StickerDialog2.StickerItem) it.next();
                    if (stickerItem.name.equals(stickerDialog2.selectedName)) {
                        stickerDialog2.stickerGrid.setSelection(stickerItem.scrollPosition);
                        return;
                    }
                }
                return;
            default:
                PelriFenActivity pelriFenActivity = (PelriFenActivity) this.payload;
                // For each slot, the view returned by findPhotoView is disabled. An empty slot
                // list changes nothing.
                Iterator it2 = pelriFenActivity.selectedLayout.getSlots().iterator();
                while (it2.hasNext()) {
                    ((PhotoSlot) it2.next()).findPhotoView(pelriFenActivity).setEnabled(false);
                }
                return;
        }
    }
}
