/*
 * Glide custom target for a BitmapLoadTask: a loaded bitmap goes to the task owner's
 * showThumbnail, and clearing the load hides the progress bar.
 */
package app.collage2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import views.ViewUtils;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends CustomTarget<Bitmap> {

    public final CollageFragment.BitmapLoadTask owner;

    public ImageLoadTarget(CollageFragment.BitmapLoadTask owner) {
        this.owner = owner;
    }

    /**
     * Glide calls this when the target's load is cleared; the placeholder drawable is not shown.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Only hides the progress bar.
        ViewUtils.setVisibility(owner.owner.activity, R.id.progressBar, View.GONE);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // showThumbnail also hides the progress bar.
        owner.owner.showThumbnail(bitmap);
    }
}
