/*
 * Single-attempt Glide listener that holds the fragment directly. A failed load shows the
 * get-photo-failed toast and removes the ImageView from the photo container, with no retry. A
 * finished load posts a ShowImageRunnable to the view.
 */
package app.collage2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.atsdev.funnyphotocollage.R;

import app.toast.Toaster;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback2 implements RequestListener<Drawable> {
    public final CollageFragment activity;
    public final ImageView imageView;

    public ImageLoadCallback2(CollageFragment activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        CollageFragment activity = this.activity;
        ImageView imageView = this.imageView;
        Toaster.show(0, 3, activity.getBaseContext(), activity.getString(R.string.getphotofail));
        // Removing the view means a failed load leaves no empty image view in the container.
        activity.photoContainer.removeView(imageView);
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable object, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)object;
        CollageFragment fragment = this.activity;
        ImageView imageView = this.imageView;
        if (null != imageView) {
            imageView.post(new ShowImageRunnable(fragment, imageView, true));
        }
        // Both callbacks return false, so Glide still passes the drawable or the error on to its
        // target.
        return false;
    }
}
