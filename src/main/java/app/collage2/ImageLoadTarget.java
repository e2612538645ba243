package app.collage2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.util.ViewUtils;

import com.atsdev.funnyphotocollage.R;

public final class ImageLoadTarget extends s3.c_2 {

    public final CollageFragment.ThumbLoadTask owner;

    public ImageLoadTarget(CollageFragment.ThumbLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void j(Drawable placeholder) {
        // Only hides the progress bar. 8 matches View.GONE.
        ViewUtils.setVisibilityById(owner.owner.activity, R.id.progressBar, 8);
    }

    @Override
    public void g(Object resource, t3.d_2 transition) {
        // Unlike ThumbImageTarget, this leaves the progress bar as it is after the thumbnail
        // shows.
        Bitmap bitmap = (Bitmap) resource;
        owner.owner.showThumbnail(bitmap);
    }
}
