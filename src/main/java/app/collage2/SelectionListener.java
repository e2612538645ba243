/*
 * Frame listener for the grid editor that opens a photo picker and handles the chosen index. Index
 * 0 clears the selection and hides the overlay. Any other index shows the overlay, loads the photo
 * at that index from items and cycles the editor's zoom. Both paths end with setSavedState(false).
 */
package app.collage2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;
import app.collage3.PhotoSource;
import views.ViewUtils;

public final class SelectionListener implements CollageFrame.FrameListener {
    public final List items;
    public final GridCollageActivity activity;

    public SelectionListener(GridCollageActivity editor, ArrayList collageData) {
        activity = editor;
        items = collageData;
    }

    @Override
    public void onFrameClick(View frameView, CollageFrame frame) {
        // The pick comes back through PickResultListener, which calls onCountSelected below with
        // the chosen index.
        PhotoFileUtils.showPhotoPickerWithSizes(activity.activity, frame, new int[]{0},
                new PickResultListener(this));
    }

    @Override
    public void onFrameLongClick(View frameView, CollageFrame frame) {
    }

    @Override
    public void onCountSelected(int newSlot) {
        // Index 0 means no selection: pendingSlot becomes -1, the seek dialog leaves its loading
        // state and currentPhoto is cleared.
        if (newSlot == 0) {
            activity.pendingSlot = -1;
            ViewUtils.setVisibility(activity.overlayView, View.GONE);

            if (activity.seekDialog != null) {
                activity.seekDialog.setLoading(false);
            }

            activity.currentPhoto = null;
        } else {
            if (activity.seekDialog != null) {
                activity.seekDialog.setLoading(true);
            }

            // A new slot resets maxZoom to 2. Picking the same slot again cycles 2 to 3, 3 to 1
            // and 1 to 2, so three repeats of one slot give 3, 1, then 2. Any other maxZoom value
            // is left unchanged.
            if (activity.pendingSlot != newSlot) {
                activity.pendingSlot = newSlot;
                activity.maxZoom = 2;
            } else {
                if (activity.maxZoom == 3) {
                    activity.maxZoom = 1;
                } else if (activity.maxZoom == 1) {
                    activity.maxZoom = 2;
                } else if (activity.maxZoom == 2) {
                    activity.maxZoom = 3;
                }
            }

            // show overlay
            ViewUtils.setVisibility(activity.overlayView, View.VISIBLE);
            // newSlot must be a valid index into items; currentPhoto is set before
            // loadCurrentImage is called.
            activity.currentPhoto = (PhotoSource) items.get(newSlot);
            activity.loadCurrentImage();
        }

        activity.setSavedState(false); // show panel
    }
}
