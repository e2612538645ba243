/*
 * Frame listener for the grid editor. A click on an enabled frame opens the photo picker, and the
 * chosen photo comes back through ItemRemovedListener.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ItemActionListener implements CollageFrame.FrameListener {
    public final GridCollageActivity activity;

    public ItemActionListener(GridCollageActivity editor) {
        activity = editor;
    }

    @Override
    public void onFrameClick(View frameView, CollageFrame frame) {
        // Disabled frames ignore clicks, so no picker opens for them; long clicks and count
        // changes do nothing here.
        if (!frame.enabled) {
            return;
        }

        PhotoFileUtils.showPhotoPicker(activity.activity, frame, new ItemRemovedListener(this));
    }

    @Override
    public void onCountSelected(int i) {
    }

    @Override
    public void onFrameLongClick(View frameView, CollageFrame frame) {
    }
}
