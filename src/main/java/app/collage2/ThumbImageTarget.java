package app.collage2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.util.ViewUtils;

import com.atsdev.funnyphotocollage.R;

public final class ThumbImageTarget extends s3.c_2 {

    public final CollageFragment.BitmapLoadTask owner;

    public ThumbImageTarget(CollageFragment.BitmapLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void j(Drawable placeholder) {
        ViewUtils.setVisibilityById(owner.owner.activity, R.id.progressBar, 8);
    }

    @Override
    public void g(Object resource, t3.d_2 transition) {
        // Shows the thumbnail, then hides the progress bar, which the other method also hides.
        Bitmap bitmap = (Bitmap) resource;
        owner.owner.showThumbnail(bitmap);
        ViewUtils.setVisibilityById(owner.owner.activity, R.id.progressBar, 8);
    }
}
