package app.collage2;

import android.graphics.drawable.Drawable;

import com.atsdev.funnyphotocollage.R;
import com.main.Crop_Activity;

import c3.s_2;
import r3.g_2;
import views.ViewUtils;

public final class CropRotateCallback implements g_2<Drawable> {
    public final Crop_Activity activity;

    public CropRotateCallback(Crop_Activity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public final void k(s_2 exception) {
    }

    @Override
    public final void l(Object drawable) {
        // 8 is View.GONE, so the progress bar is hidden before any rotation is applied.
        ViewUtils.setVisibilityById(this.activity, R.id.progressBar, 8);
        float rotation = activity.rotation;
        // Only the exact values -90, -180 and -270 lead to an r call, with 1, 2 or 3. Any other
        // rotation, including 0, skips the call.
        if (rotation == -90.0f) {
            activity.cropImageView.r(1, 0);
        } else if (rotation == -180.0f) {
            activity.cropImageView.r(2, 0);
        } else if (rotation == -270.0f) {
            activity.cropImageView.r(3, 0);
        }
    }
}
