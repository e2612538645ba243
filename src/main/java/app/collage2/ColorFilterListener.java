/*
 * Applies a chosen border resource to the photo slots of the current collage layout and tints it
 * with the host's background colour. A click on a frame opens the photo picker with a
 * FilterSelectCallback, which passes the picked index back into onCountSelected. That method
 * stores the item's resourceId in host.borderRes, sets it as the slot frames' background and
 * multiplies it by host.backgroundColor. It then tints the sub panel the same way and marks the
 * state unsaved.
 */
package app.collage2;

import android.graphics.PorterDuff;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.PhotoLayout;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;

public final class ColorFilterListener implements CollageFrame.FrameListener {
    public final GridCollageActivity host;
    public final List<PhotoSource> items;

    public ColorFilterListener(GridCollageActivity _host,
                               ArrayList<PhotoSource> _list) {
        host = _host;
        items = _list;
    }

    @Override
    public final void onCountSelected(int idx) {
        // idx is the position reported by the picker and must be valid for items.
        PhotoSource source = items.get(idx);
        host.borderRes = source.resourceId;

        PhotoLayout layout = host.currentLayout;
        int type = layout.type;
        // Layout types 1000 to 1100 inclusive are handled by slot index. Only slot 0 gets the new
        // border resource, while slots 0 and 1 are both tinted, and text views are left alone.
        // Such a layout needs at least two slots or get(1) throws.
        if (type >= 1000 && type <= 1100) {
            ((ArrayList<PhotoSlot>) layout.getSlots()).get(0).findFrame(host.activity).setBackgroundResource(host.borderRes);
            ((ArrayList<PhotoSlot>) host.currentLayout.getSlots()).get(0).findFrame(host.activity).getBackground().setColorFilter(host.backgroundColor, PorterDuff.Mode.MULTIPLY);
            ((ArrayList<PhotoSlot>) host.currentLayout.getSlots()).get(1).findFrame(host.activity).getBackground().setColorFilter(host.backgroundColor, PorterDuff.Mode.MULTIPLY);

        } else {
            ArrayList<PhotoSlot> slots = (ArrayList<PhotoSlot>) layout.getSlots();

            // Other layouts set the border and tint on every slot, and also paint each slot's text
            // view with the plain background colour.
            for (PhotoSlot slot : slots) {
                slot.findFrame(host.activity).setBackgroundResource(host.borderRes);
                // The tint comes after setBackgroundResource because the new resource replaces the
                // previous drawable together with its filter.
                slot.findFrame(host.activity).getBackground().setColorFilter(host.backgroundColor, PorterDuff.Mode.MULTIPLY);
                slot.findTextView(host.activity).setBackgroundColor(host.backgroundColor);
            }
        }

        host.subPanel.getBackground().setColorFilter(host.backgroundColor, PorterDuff.Mode.MULTIPLY);
        host.setSavedState(false);
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        PhotoFileUtils.showPhotoPickerWithSizes(host.activity, frame, null,
                new FilterSelectCallback(this));
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame frame) {
    }
}
