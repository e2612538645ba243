/*
 * Opens the photo picker for a tapped frame of a CollageFragment. The chosen photo travels back
 * through ItemSelectListener2 to the fragment's applyPhotoSource. Long presses and count
 * selections do nothing.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ConfirmClickListener implements CollageFrame.FrameListener {
    public final CollageFragment holder;

    public ConfirmClickListener(CollageFragment baseCollageActivity) {
        this.holder = baseCollageActivity;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame collageFrame) {
        // A disabled frame ignores the tap, so no picker opens for it.
        if (!collageFrame.enabled) {
            return;
        }
        PhotoFileUtils.showPhotoPicker(this.holder.activity, collageFrame, new ItemSelectListener2(this));
    }

    @Override
    public final void onCountSelected(int position) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame collageFrame) {
    }
}
