/*
 * When an enabled frame is clicked, opens the photo picker, whose result goes to
 * ImageSelectCallback and then to the text edit dialog. Disabled frames, count selection and long
 * clicks do nothing.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ItemSelectListener implements CollageFrame.FrameListener {
    public final CollageFragment owner;

    public ItemSelectListener(CollageFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onCountSelected(int index) {
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        if (frame.enabled) {
            PhotoFileUtils.showPhotoPicker(owner.activity, frame, new ImageSelectCallback(this));
        }

    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame frame) {
    }
}
