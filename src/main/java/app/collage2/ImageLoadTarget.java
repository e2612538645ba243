package app.collage2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import views.ViewUtils;

import com.atsdev.funnyphotocollage.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageLoadTarget extends CustomTarget<Bitmap> {

    public final CollageFragment.BitmapLoadTask owner;

    public ImageLoadTarget(CollageFragment.BitmapLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Only hides the progress bar. 8 matches View.GONE.
        ViewUtils.setVisibility(owner.owner.activity, R.id.progressBar, 8);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // showThumbnail also hides the progress bar.
        owner.owner.showThumbnail(bitmap);
    }
}
