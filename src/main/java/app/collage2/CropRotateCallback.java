/*
 * Glide listener for the image shown in Crop_Activity. When the image is ready, it hides the
 * progress bar and turns the crop view to match the activity's stored rotation. Both callbacks
 * return false, so Glide still delivers the result or the failure to its target as usual.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.atsdev.funnyphotocollage.R;
import com.isseiaoki.simplecropview.CropImageView;

import com.main.Crop_Activity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import views.ViewUtils;

public final class CropRotateCallback implements RequestListener<Drawable> {
    public final Crop_Activity activity;

    public CropRotateCallback(Crop_Activity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure normally. The progress bar is not hidden
        // on this path.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // The progress bar is hidden before any rotation is applied.
        ViewUtils.setVisibility(this.activity, R.id.progressBar, View.GONE);
        // The rotation is read only here, once the drawable is ready, so the activity must set it
        // before the load completes.
        float rotation = activity.rotation;
        // Only the exact values -90, -180 and -270 lead to a turn, by 90, 180 or 270 degrees. Any
        // other rotation, including 0, skips the call.
        if (rotation == -90.0f) {
            // A stored -90 maps to ROTATE_90D, and the two cases below follow the same pattern.
            // The second argument is 0 in every branch.
            activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D, 0);
        } else if (rotation == -180.0f) {
            activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_180D, 0);
        } else if (rotation == -270.0f) {
            activity.cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_270D, 0);
        }
        return false;
    }
}
