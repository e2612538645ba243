/*
 * Applies a user choice to a collage screen in one of two ways. A picked photo source is loaded
 * with Glide, scaled to fit inside, into a ScaleImageView. A popup menu index sets the scale type
 * of the slot's PhotoView (3, 4, 5), randomises the border of slot 0 or slot 1 (1), or resets it
 * to the first list entry (2). Indices 1 to 5 then mark the work unsaved, and any other index
 * returns without changes.
 */
package app.collage2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.pelrifen.PelriFenActivity;
import app.collage.ui.PhotoPickDialog;
import app.collage3.PhotoSlot;
import app.collage3.PhotoSource;
import popup.PopupMenu;

import com.github.chrisbanes.photoview.PhotoView;
import com.view.ScaleImageView;

import java.util.ArrayList;
import java.util.Random;

/**
 * One untyped pair serves two roles. As photo picker, activity must be a GridCollageActivity and
 * data a ScaleImageView. As menu listener, they must be a PelriFenActivity and a PhotoSlot.
 * Mismatches throw ClassCastException.
 */
public final class PhotoSelectCallback implements PhotoPickDialog.PhotoPickListener, PopupMenu.ItemClickListener {

    public final Activity activity;
    public final Object data;

    public PhotoSelectCallback(Activity act, Object data) {
        this.activity = act;
        this.data = data;
    }

    @Override
    public void onPhotoPicked(PhotoSource photo) {
        Context context = (GridCollageActivity) this.activity;
        View target = (View) this.data;
        // Using the application context ties the Glide request to the app rather than the activity
        // lifecycle, and centerInside scales the image down to fit without cropping.
        com.bumptech.glide.Glide.with(context.getApplicationContext()).load(photo.getUrl()).centerInside().into((ScaleImageView) target);
    }

    @Override
    public void onItemClick(int index) {
        PelriFenActivity act = (PelriFenActivity) this.activity;
        PhotoSlot slot = (PhotoSlot) this.data;
        
        // The PhotoView is looked up in the host on each call, so the scale type goes to whichever
        // view the slot currently finds.
        if (index == 3) {
            PhotoView view = slot.findPhotoView(act.host);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (index == 4) {
            PhotoView view = slot.findPhotoView(act.host);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (index == 5) {
            PhotoView view = slot.findPhotoView(act.host);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            View frame;
            if (index == 1) {
                // Random pick never lands on the first entry
                if (slot.index == 0) {
                    int pos = new Random().nextInt(act.borderItems.size());
                    // Remapping 0 to 1 makes entry 1 twice as likely: with five entries, entry 1
                    // comes up with chance 2/5 and entries 2 to 4 with 1/5 each.
                    if (pos == 0) {
                        pos = 1;
                    }
                    PhotoSource source = (PhotoSource) act.borderItems.get(pos);
                    // The choice is stored on the activity as well as applied to the frame view.
                    act.defaultBorderRes = source.resourceId;
                    frame = ((PhotoSlot) ((ArrayList) act.selectedLayout.getSlots()).get(0)).findFrame(act.host);
                    frame.setBackgroundResource(act.defaultBorderRes);
                } else if (slot.index == 1) {
                    int pos = new Random().nextInt(act.borders.size());
                    if (pos == 0) {
                        pos = 1;
                    }
                    // The assignment sits inside the test, so frameIndex is updated even when it
                    // is -1, but the background is set only for other values.
                    if ((act.frameIndex = ((PhotoSource) act.borders.get(pos)).resourceId) != -1) {
                        frame = ((PhotoSlot) ((ArrayList) act.selectedLayout.getSlots()).get(1)).findFrame(act.host);
                        frame.setBackgroundResource(act.frameIndex);
                    }
                }
            } else {
                // Any index outside 1 to 5 leaves here, without touching the saved state.
                if (index != 2) {
                    return;
                }
                if (slot.index == 0) {
                    // Index 2 resets to entry 0, the one entry the random pick never lands on.
                    PhotoSource source = (PhotoSource) act.borderItems.get(0);
                    act.defaultBorderRes = source.resourceId;
                    frame = ((PhotoSlot) ((ArrayList) act.selectedLayout.getSlots()).get(0)).findFrame(act.host);
                    frame.setBackgroundResource(act.defaultBorderRes);
                } else if (slot.index == 1) {
                    PhotoSource source = (PhotoSource) act.borders.get(0);
                    act.frameIndex = source.resourceId;
                    frame = ((PhotoSlot) ((ArrayList) act.selectedLayout.getSlots()).get(1)).findFrame(act.host);
                    frame.setBackgroundResource(act.frameIndex);
                }
            }
        }
        act.setSavedState(false);
    }
}
