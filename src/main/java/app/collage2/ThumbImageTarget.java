/*
 * Glide custom target for a BitmapLoadTask. It hands the loaded bitmap to the owner's
 * showThumbnail and hides the progress bar both on success and when the load is cleared.
 */
package app.collage2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import views.ViewUtils;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ThumbImageTarget extends CustomTarget<Bitmap> {

    public final CollageFragment.BitmapLoadTask owner;

    public ThumbImageTarget(CollageFragment.BitmapLoadTask owner) {
        this.owner = owner;
    }

    /**
     * A cleared or cancelled load also hides the bar, so it is not left visible.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
        ViewUtils.setVisibility(owner.owner.activity, R.id.progressBar, View.GONE);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        owner.owner.showThumbnail(bitmap);
        // Hidden only after showThumbnail returns, so the bar stays up while the thumbnail is
        // handed over.
        ViewUtils.setVisibility(owner.owner.activity, R.id.progressBar, View.GONE);
    }
}
