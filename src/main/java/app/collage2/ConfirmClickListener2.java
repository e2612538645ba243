/*
 * Handles taps on a CollageFragment frame by showing the photo picker. ItemSelectListener22 hands
 * the chosen PhotoSource to the fragment's applyPhotoSource. The other two callbacks are empty.
 */
package app.collage2;

import android.view.View;

import app.collage.PhotoFileUtils;
import app.collage3.CollageFrame;

public final class ConfirmClickListener2 implements CollageFrame.FrameListener {
    public final CollageFragment holder;

    public ConfirmClickListener2(CollageFragment baseCollageActivity) {
        this.holder = baseCollageActivity;
    }

    @Override
    public final void onFrameClick(View view, CollageFrame frame) {
        // A tap on a frame whose enabled flag is false returns at once, without opening the
        // picker.
        if (!frame.enabled) {
            return;
        }
        PhotoFileUtils.showPhotoPicker(this.holder.activity, frame, new ItemSelectListener22(this));
    }

    @Override
    public final void onCountSelected(int position) {
    }

    @Override
    public final void onFrameLongClick(View view, CollageFrame collageFrame) {
    }
}
