/*
 * Inflates a collage layout and wraps up to nine of its photo positions as PhotoSlot objects. Each
 * slot pairs fixed view ids (img, frame, menu and tvw, numbered 1 to 9) with the matching entry of
 * imageIds, so slot n uses the nth ids and imageIds[n-1]. When a layout is given, the constructor
 * inflates it and builds the slots right away. getSlots caches the list, so later calls return the
 * same slots.
 */
package app.collage3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.atsdev.funnyphotocollage.R;

import java.util.ArrayList;
import java.util.List;

public final class PhotoLayout {

    /**
     * Per-slot resource ids passed into PhotoSlot; the array needs at least min(slotCount, 9)
     * entries or getSlots throws ArrayIndexOutOfBoundsException.
     */
    public int[] imageIds;
    public int slotCount;
    public View rootView;
    public final ArrayList<PhotoSlot> slots = new ArrayList<PhotoSlot>();
    public int spacing;
    public int type;

    public PhotoLayout(int index, Activity activity, int layout, int spacing, int slotCount, int[] imageIds) {
        this.imageIds = imageIds;
        this.type = index;
        this.spacing = spacing;
        this.slotCount = slotCount;
        // A layout of -1 skips inflation. rootView then stays null and the slot list stays empty
        // until getSlots is called, which builds the slots against a null root.
        if (layout != -1) {
            Object object = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutInflater layoutInflater = (LayoutInflater) object;
            // Inflated with no parent view, so the caller has to attach rootView itself.
            this.rootView = layoutInflater.inflate(layout, null);
            this.getSlots();
        }
    }

    /**
     * Builds one slot per photo, up to nine, on first use.
     */
    public List<PhotoSlot> getSlots() {
        // Slots are built only once.
        if (slots.size() > 0) return slots;

        // Each check adds one slot, so a slotCount of 3 gives slots 0 to 2 bound to img1 to img3,
        // and any count above 9 still gives nine. A count of 0 or less adds none, and because the
        // list stays empty the build is tried again on every call.
        if (this.slotCount >= 1) {
            int index = 0;
            slots.add(new PhotoSlot(index, this.rootView, R.id.img1, R.id.frame1, R.id.menu1, R.id.tvw1, this.imageIds[index]));
        }
        if (this.slotCount >= 2) {
            int index = 1;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img2, R.id.frame2, R.id.menu2, R.id.tvw2, this.imageIds[index]));
        }
        if (this.slotCount >= 3) {
            int index = 2;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img3, R.id.frame3, R.id.menu3, R.id.tvw3, this.imageIds[index]));
        }
        if (this.slotCount >= 4) {
            int index = 3;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img4, R.id.frame4, R.id.menu4, R.id.tvw4, this.imageIds[index]));
        }
        if (this.slotCount >= 5) {
            int index = 4;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img5, R.id.frame5, R.id.menu5, R.id.tvw5, this.imageIds[index]));
        }
        if (this.slotCount >= 6) {
            int index = 5;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img6, R.id.frame6, R.id.menu6, R.id.tvw6, this.imageIds[index]));
        }
        if (this.slotCount >= 7) {
            int index = 6;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img7, R.id.frame7, R.id.menu7, R.id.tvw7, this.imageIds[index]));
        }
        if (this.slotCount >= 8) {
            int index = 7;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img8, R.id.frame8, R.id.menu8, R.id.tvw8, this.imageIds[index]));
        }
        if (this.slotCount >= 9) {
            int index = 8;
            this.slots.add(new PhotoSlot(index, this.rootView, R.id.img9, R.id.frame9, R.id.menu9, R.id.tvw9, this.imageIds[index]));
        }
        return this.slots;
    }
}
