/*
 * Drop-target listener for one photo slot in the grid collage, created per slot with its position
 * and PhotoSlot. When a drag enters or leaves, it highlights or restores the slot's frame border.
 * On a drop it swaps the stored photo paths of the target slot and the dragged slot, then reloads
 * the layout so both slots show their new photos. The dragged view arrives as the event's local
 * state, as set by DragStartListener.
 */
package app.collage2;

import android.graphics.PorterDuff;
import android.view.DragEvent;
import android.view.View;

import com.atsdev.funnyphotocollage.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

import app.collage3.PhotoSlot;

public final class ImageDragListener implements View.OnDragListener {
    public final GridCollageActivity editor;
    public final int position;
    public final PhotoSlot item;

    public ImageDragListener(GridCollageActivity editor, int ngang, PhotoSlot slot) {
        this.editor = editor;
        this.position = ngang;
        this.item = slot;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        GridCollageActivity editor = this.editor;
        int ngang = this.position;
        PhotoSlot item = this.item;
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_ENTERED:
                PhotoView photoView2 = (PhotoView)(View) event.getLocalState();
                // Only a drag over another PhotoView reacts; a drag over the view it started from
                // changes nothing.
                if ((view instanceof PhotoView) && !view.equals(photoView2)) {
                    int layoutCode = editor.currentLayout.type;
                    // Layout types from 1000 to 1100 highlight only the slot at position 0; every
                    // other layout highlights any slot.
                    if (layoutCode < 1000 || layoutCode > 1100 || ngang == 0) {
                        item.findFrame(editor.activity).setBackgroundResource(R.drawable.border8_border);
                    }
                }

                break;

            case DragEvent.ACTION_DRAG_EXITED:
                PhotoView photoView3 = (PhotoView)(View) event.getLocalState();
                if ((view instanceof PhotoView) && !view.equals(photoView3)) {
                    int layoutCode = editor.currentLayout.type;
                    if (layoutCode < 1000 || layoutCode > 1100 || ngang == 0) {
                        // Leaving restores the editor's border resource and tints it with
                        // backgroundColor using MULTIPLY, matching a slot that was never entered.
                        item.findFrame(editor.activity).setBackgroundResource(editor.borderRes);
                        item.findFrame(editor.activity).getBackground().setColorFilter(editor.backgroundColor, PorterDuff.Mode.MULTIPLY);
                    }
                }

                break;

            case DragEvent.ACTION_DROP:
                PhotoView photoView = (PhotoView)(View) event.getLocalState();
                if ((view instanceof PhotoView) && !view.equals(photoView)) {
                    int i = 0;
                    // The loop looks for the slot whose photo view is the dragged one. With paths
                    // [a, b, c], dropping slot 2 onto slot 0 leaves [c, b, a].
                    while (i < editor.currentLayout.getSlots().size()) {
                        PhotoSlot item2 = (PhotoSlot) editor.currentLayout.getSlots().get(i);
                        if (item2.findPhotoView(editor.activity).equals(photoView)) {
                            String original = (String) editor.photoPaths.get(item.index);
                            ArrayList arrayList = editor.photoPaths;
                            arrayList.set(item.index, (String) editor.photoPaths.get(item2.index));
                            editor.photoPaths.set(item2.index, original);
                            // Reloading the layout after the swap is what makes the moved photos
                            // appear in their new slots.
                            editor.loadLayout(-2);
                            break;
                        } else {
                            i++;
                        }
                    }
                }

                break;
            default:
                break;
        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this view receiving
        // the rest of the drag.
        return true;
    }
}
