/*
 * Glide request listener that shows the getphotofail message when loading the picked image fails.
 * Both methods return false, so Glide still notifies the target in each case.
 */
package app.collage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.atsdev.funnyphotocollage.R;

import app.toast.Toaster;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Shows a message when loading the picked photo fails.
 */
public final class ImageLoadCallback implements RequestListener<Bitmap> {
    public final Activity activity;

    public ImageLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        Context context = this.activity;
        Toaster.show(1, 3, context, context.getString(R.string.getphotofail));
        // Returning false lets Glide go on to call the target's own failure handling after the
        // toast.
        return false;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the bitmap to the target, here
        // BitmapLoadTarget.onResourceReady.
        return false;
    }
}
