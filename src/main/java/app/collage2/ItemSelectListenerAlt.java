/*
 * Opens the photo picker for an enabled frame and hands the picked source to the fragment's
 * applyPhotoSource through ItemSelectCallbackAdapter. Disabled frames, count selection and long
 * clicks are ignored.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ItemSelectListenerAlt implements CollageFrame.FrameListener {
    public final CollageFragment owner;

    public ItemSelectListenerAlt(CollageFragment _owner) {
        owner = _owner;
    }

    @Override
    public final void onCountSelected(int index) {
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        if (frame.enabled) {
            PhotoFileUtils.showPhotoPicker(owner.activity, frame, new ItemSelectCallbackAdapter(this));
        }

    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame frame) {
    }
}
