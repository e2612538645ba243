/*
 * Opens the photo picker when an enabled frame is clicked, and through ItemSelectForwarder adds
 * the picked item to the host's canvas as a sticker. Count selection and long clicks do nothing.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class CropSelectListener implements CollageFrame.FrameListener {
    public final GridCollageActivity host;

    public CropSelectListener(GridCollageActivity _host) {
        host = _host;
    }

    @Override
    public final void onCountSelected(int index) {
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        // Clicks on disabled frames are ignored.
        if (frame.enabled) {
            PhotoFileUtils.showPhotoPicker(host.activity, frame, new ItemSelectForwarder(this));
        }

    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame frame) {
    }
}
